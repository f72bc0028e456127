/*
 * User record with identity, names, credentials, login result and status, transaction id and user
 * type.
 */
package com.evmeno.afaddeprem.dto;

public class DTOUser {
    public long Id;
    public String Identity;
    public String Name;
    public String SurName;
    public DTOResult LoginResult;
    public String Password;
    public String ValidataHash;
    public String ResultDetail;
    public String TransactionId;
    public Boolean LoginStatus;
    public int UserType;

    @Override
    public String toString() {
        // Joins Name and SurName with a space. A null part prints as the text null.
        return this.Name + " " + this.SurName;
    }

}

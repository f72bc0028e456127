/*
 * Declares a callback contract with one method, sheltercontroller, that takes no arguments and
 * returns nothing.
 */
package com.evmeno.afaddeprem.listener;

public interface ShelterListener {

    public void sheltercontroller();

}

/*
 * Plain x/y coordinate pair. Both are boxed, so each is null until set.
 */
package com.evmeno.afaddeprem.dto;

public class DTOLocation {
    public Double x;
    public Double y;
}

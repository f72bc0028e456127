/*
 * Declares an empty class with no fields or methods.
 */
package com.evmeno.afaddeprem.dto;

public class DTOSelectWarning {
}

/*
 * Lazily created singleton that assembles a string from byte sections. getInstance uses
 * double-checked locking on syncObject, and instance is volatile so other threads never see a
 * partly built object. getL joins all sections in order and decodes them as UTF-8 only when given
 * N; any other argument returns an empty string.
 */
package com.evmeno.afaddeprem.map;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * SİNGLETON
 * OBJECT GİZLEME VE PARÇALAMA ÇÖZME
 */
public class Lutils
{

    /**
     * Private so getInstance is the only way to obtain an object.
     */
    private Lutils() {
    }

    private static volatile Lutils instance;
    private static Object syncObject = new Object();
    public static final int N = 1;

    public static Lutils getInstance() {

        if (instance == null) {
            synchronized (syncObject) {
                if (instance == null) {
                    instance = new Lutils();
                }
            }
        }
        return instance;
    }




    // License value, stored split across the sections below
    private byte[] lSection1 = {
            0x59, 0x4F, 0x55, 0x52, 0x5F
    };

    private byte[] lSection2 = {
            0x4C, 0x49, 0x43, 0x45, 0x4E, 0x53, 0x45
    };

    private byte[] lSection3 = {
            0x5F, 0x4B, 0x45, 0x59
    };

    private byte[] lSection4 = {
    };

    private byte[] lSection5 = {
    };

    private byte[] lSection6 = {
    };

    private byte[] lSection7 = {
    };

    public String getL(int n) {
        String l = new String();
        if (n == N) {
            byte[] result = appendByteArrays(lSection1, lSection2, lSection3, lSection4, lSection5, lSection6, lSection7);
            l = new String(result, Charset.forName("UTF-8"));
        }
        return l;
    }

    /**
     * Writes each non-null array into one stream in argument order; a null varargs array or a null
     * element is skipped, so the result can be empty.
     */
    private final byte[] appendByteArrays(byte[]... arrs) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        if( arrs != null ) {
            for( byte[] arr : arrs ) {
                if( arr != null )
                    baos.write( arr, 0, arr.length );
            }
        }
        return baos.toByteArray( );
    }

}

/*
 * Shared constants: classpath resource and upload paths, plus the offset that GlobalLog subtracts
 * from token user IDs larger than it.
 */
package com.valsarix.vm.constant;

public class Constant {
    public static final String FWATERM ="static/FWATERM.txt";
    public static final String IWATERM ="static/IWATERM.txt";
    public static final String FILEPATHIMG = "item/uploadImgs/";
    public static final String FILEPATHFILE = "item/files/";
    public static final Integer APPOFFSET = 111222333;
}

package com.IxneRex.im.util;

public class Utills$ParseException extends RuntimeException {
}

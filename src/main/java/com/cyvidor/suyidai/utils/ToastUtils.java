package com.cyvidor.suyidai.utils;

/**
 * The shell's ToastUtils under this package's name.
 */
public class ToastUtils extends com.example.operationshell.utils.ToastUtils {
}

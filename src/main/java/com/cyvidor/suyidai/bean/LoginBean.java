package com.cyvidor.suyidai.bean;

/**
 * The login answer (user_id, token), the same fields as the shell's LoginBean.
 */
public class LoginBean extends com.example.operationshell.bean.LoginBean {
}

/*
 * Checks a server result code: on 888 it logs the user out, opens the login screen and returns
 * true; any other code returns false with no effect.
 */
package com.obtaren.yinji.Comment;

import android.content.Context;
import android.content.Intent;

import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.service.LoginService;

public class HttpCommonMethod {

    public static boolean getHttpReturnLogin(int code,Context context){
        if(code==Contacts.RETURN_CODE_888){
            LoginService.getInstance().logout();
            Intent intent = new Intent(context, LoginActivityNew.class);
            // Needed because starting an activity from a non-Activity context fails without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
           return true;
        }else{
            return false;
        }
    }
}

package com.obtaren.yinji.bean;

/** The same relation fields as UserRelation, for the update calls (remarks, accepting a request). */
public class UserRequest extends UserRelation {
}

package com.obtaren.yinji.bean;

/** The located city: a name and code like the picked CityLocationInfo, stored under its own class name. */
public class LocationInfo extends CityLocationInfo {
}

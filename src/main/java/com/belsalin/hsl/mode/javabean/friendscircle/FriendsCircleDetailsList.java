/*
 * Empty Serializable type with no fields, so its instances carry no data.
 */
package com.belsalin.hsl.mode.javabean.friendscircle;

import java.io.Serializable;

public class FriendsCircleDetailsList implements Serializable {
}

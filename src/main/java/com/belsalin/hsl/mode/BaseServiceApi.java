/*
 * Declares no methods; it is an empty interface in the mode package.
 */
package com.belsalin.hsl.mode;

public interface BaseServiceApi {
}

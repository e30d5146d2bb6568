/*
 * An empty class with no fields or methods.
 */
package com.quarovel.superbheem.data;

public class SharedPref {
}

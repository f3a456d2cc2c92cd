/*
 * Package-private class c, declaring no fields, constructors or methods.
 */
package com.orhanobut.logger;

class c {
}

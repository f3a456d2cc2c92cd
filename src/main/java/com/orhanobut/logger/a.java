/*
 * Package-private class a, declaring no fields, constructors or methods.
 */
package com.orhanobut.logger;

class a {
}

/*
 * An empty package-private class with no fields or methods.
 */
package widget.player;

class EmptyStub {
}

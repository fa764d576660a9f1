/*
 * Empty package-private class with no members or behaviour.
 */
package library.animation.tween.core;

class Placeholder {

}

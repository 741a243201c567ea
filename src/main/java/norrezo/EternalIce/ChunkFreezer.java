/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package norrezo.EternalIce;

public class ChunkFreezer {
}

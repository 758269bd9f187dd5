/*
 * Utils.isKeyEquivalent defers to isEquivalent for such keys, as UtilsTest expects.
 */
package model;

/**
 * A key's model that decides for itself whether another key stands for the same thing.
 */
public interface EquivalentModel {
    boolean isEquivalent(Object other);
}

/*
 * A single callback with no arguments that asks the implementer to display its element.
 */
package mod.packs.gta.san.interfaces;

public interface IDisplayElement {
    void displayElement();
}

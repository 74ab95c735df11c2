package ui.widget;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

/**
 * List of clickable elements, shared by all kind of lists in the game
 */
public abstract class ElementList {
    protected ArrayList<UiElement> elements;

    public ElementList() {
        elements = new ArrayList();
    }

    /**
     * Adds an element to the list
     */
    public void addElement(UiElement element) {
        elements.add(element);
    }

    /**
     * Adds elements to the list
     */
    public void addElements(ArrayList<UiElement> newElements) {
        elements.addAll(newElements);
    }

    /**
     * Finds the first element enabled at the given position.
     */
    public UiElement findElementAt(Vector2 position) {
        // Insertion order decides which element wins where elements overlap, and a disabled
        // element is passed over. Returns null when nothing matches.
        for (UiElement element : elements) {
            if (element.contains(position) && element.isEnabled()) {
                return element;
            }
        }
        return null;
    }

    /**
     * Removes an element
     */
    public void removeElement(UiElement element) {
        // Removes only the first occurrence, so an element added twice stays listed once.
        elements.remove(element);
    }

    /**
     * Removes elements
     */
    public void removeElements(ArrayList<UiElement> removedElements) {
        elements.removeAll(removedElements);
    }
}

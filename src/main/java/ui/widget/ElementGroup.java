package ui.widget;

import java.util.ArrayList;

/**
 * Set of elements which can be cross referenced, for instance: one element activated, all elements turned to off
 */
public class ElementGroup {
    protected ArrayList<UiElement> elements;

    public ElementGroup() {
        elements = new ArrayList();
    }

    public void addElement(UiElement element) {
        elements.add(element);
    }

    public ArrayList<UiElement> getElements() {
        return elements;
    }

    /**
     * Select a particular element of the group
     */
    public void selectElement(UiElement selectedElement) {
        // Clears every highlight before setting the new one, so at most one member stays
        // highlighted.
        for (UiElement element : getElements()) {
            element.unhighlight();
        }
        selectedElement.highlight();
    }
}

package ui.widget;

import java.util.ArrayList;

/**
 * Test access to the elements a list holds, in the order a touch looks them up.
 */
public class ElementLists {

    public static ArrayList<UiElement> elementsOf(ElementList list) {
        return new ArrayList<UiElement>(list.elements);
    }

    public static UiElement find(ElementList list, UiElement.ElementAction action) {
        for (UiElement element : list.elements) {
            if (element.getAction() == action) {
                return element;
            }
        }
        throw new AssertionError("no element " + action + " in " + list.elements.size() + " elements");
    }
}

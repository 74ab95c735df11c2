/*
 * Lays out destination points for a group move in a grid up to four units per column-row, ending
 * at dest.
 */
package app.board;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

import entity.Entity;

import game.unit.Unit;

public class FormationHelper {

    public static ArrayList<Vector2> buildFormation(Vector2 dest, ArrayList<Entity> selectedUnits,
                                                    Unit.Direction direction) {

        ArrayList<Vector2> offsets = new ArrayList<Vector2>();
        int columns = 4;
        // An empty selection gives rows 1 but cols 0, so no points; six units give two rows, the
        // first four shifted 32 left.
        int rows = (((selectedUnits.size() - 1) / columns) + 1);

        for (int r = 0; r < rows; r++) {

            int cols = Math.min(columns, selectedUnits.size() - (r * columns));

            for (int c = 0; c < cols; c++) {

                float xOff = dest.x - ((rows - r - 1) * 32f);
                float yOff = dest.y - ((cols - c - 1) * 32f);

                offsets.add(new Vector2(xOff, yOff));
            }
        }

        return offsets;
    }
}

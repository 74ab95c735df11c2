/*
 * Keeps a wall segment's look in step with its surroundings. updateOrientation looks for the
 * owner's gate corners and other walls within 32 units, then picks either the open sprite or a
 * closed one facing WEST or SOUTH, and can pass the update once to neighbouring walls. The three
 * draw methods and getSize all index their sprite arrays the same way: index 2 when open,
 * otherwise (orientation value − 1) % 2. So open and orientation must be settled before drawing.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;

public class Wall
        extends Building {

    /**
     * Wall rotation flag
     */
    private boolean open = true;

    public Wall(World world, Player owner, Vector2 position, int life, Orientation orientation, int buildProgress){
        super(world, owner, position, BuildingType.WALL, life, orientation, buildProgress);
    }

    @Override
    public float getSize(){
        // Height comes from the controller's finished array rather than the assets used for
        // drawing. For example, a closed wall whose orientation value is 3 reads index (3 − 1) % 2
        // = 0.
        return open ? owner.getController().finished[2].getHeight() : owner.getController().finished[(orientation.getValue()-1)%2].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch p_sbatch) {
        p_sbatch.draw(open?getGame().getAssets().finished[2] : getGame().getAssets().finished[(orientation.getValue()-1)%2], getX(),getY());
    }

    @Override
    public void drawScaffold(SpriteBatch p_sbatch) {
        p_sbatch.draw(open?getGame().getAssets().scaffold[2] : getGame().getAssets().scaffold[(orientation.getValue()-1)%2], getX(),getY());
    }

    @Override
    public void drawConstructing(SpriteBatch p_sbatch) {
        p_sbatch.draw(open?getGame().getAssets().constructing[2] : getGame().getAssets().constructing[(orientation.getValue()-1)%2], getX(),getY());
    }

    @Override
    public void drawAt(SpriteBatch p_sbatch, float posX, float posY) {
        p_sbatch.draw(getGame().getAssets().selected[0], posX,posY);
    }

    @Override
    public TextureRegion[] getSprites(){
        return getGame().getAssets().selected;
    }

    /**
     * Finds gate parts in neighbour tiles and returns them as list
     */
    public ArrayList<GatePart> findGates(){
        ArrayList<GatePart> gates = new ArrayList<>();
        for(Building b : owner.getUnits()){
            if(b.getType() == BuildingType.GATE){
                Gate g = (Gate)b;

                // Each gate is tested by both corners, so a single gate that is close enough on
                // both sides adds two entries and alone satisfies the two-part case in
                // updateOrientation.
                if(distanceTo(g.getLeftCorner()) <= 32.0F) gates.add(g.getLeftCorner());
                if(distanceTo(g.getRightCorner()) <= 32.0F) gates.add(g.getRightCorner());
            }
        }

        return gates;
    }

    /**
     * Finds wall in neighbour tiles and returns them as list
     */
    public ArrayList<Wall> findNearbyWalls(){
        ArrayList<Wall> nearbyWalls = new ArrayList<>();

        for(Building b : owner.getUnits()){
            // Excludes this wall itself, which would otherwise be found at distance zero.
            if(b.getType() == BuildingType.WALL && !this.equals(b)){
                Wall w = (Wall)b;
                if(distanceTo(w) <= 32.0F) nearbyWalls.add(w);
            }
        }

        return nearbyWalls;
    }

    public void updateOrientation(boolean propagate){
        ArrayList<GatePart> gates = findGates();
        ArrayList<Wall> nearbyWalls = findNearbyWalls();

        // Cases are tried in order: two gate parts, then two walls, then one of each. Any other
        // count, including three or more neighbours, falls back to open. Two neighbours that
        // differ in both x and y sit diagonally and also give open; the same y gives WEST, the
        // same x gives SOUTH. Choosing open leaves orientation untouched.
        if(gates.size() == 2){
            if(gates.get(0).getTilePos().x != gates.get(1).getTilePos().x){
                if(gates.get(0).getTilePos().y != gates.get(1).getTilePos().y) open = true;
                else {
                    open = false;
                    orientation = Orientation.WEST;
                }
            } else {
                open = false;
                orientation = Orientation.SOUTH;
            }
        } else if(nearbyWalls.size() == 2){
            if(nearbyWalls.get(0).getTilePos().x != nearbyWalls.get(1).getTilePos().x){
                if(nearbyWalls.get(0).getTilePos().y != nearbyWalls.get(1).getTilePos().y) open = true;
                else {
                    open = false;
                    orientation = Orientation.WEST;
                }
            } else {
                open = false;
                orientation = Orientation.SOUTH;
            }
        } else if(nearbyWalls.size() == 1 && gates.size() == 1){
            if(gates.get(0).getTilePos().x != nearbyWalls.get(0).getTilePos().x){
                if(gates.get(0).getTilePos().y != nearbyWalls.get(0).getTilePos().y) open = true;
                else {
                    open = false;
                    orientation = Orientation.WEST;
                }
            } else {
                open = false;
                orientation = Orientation.SOUTH;
            }
        } else {
            open = true;
        }

        // Neighbours are updated with propagate false, so the update reaches only direct
        // neighbours and cannot bounce back and forth between walls.
        if(propagate){
            for(Wall wall : nearbyWalls){
                wall.updateOrientation(false);
            }
        }
    }
}

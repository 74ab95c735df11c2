/*
 * Draws a well with the sprite for its orientation, indexed by orientation value − 1 (value 1
 * gives index 0). Once the well is complete, it marks and ticks each of its owner's units within
 * 256 units and releases the rest.
 */
package app.game.building;

import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import game.unit.Unit;

public class Well
        extends Building {
    public Well(World world, Player owner, Vector2 position, int life, Orientation orientation, int buildProgress) {
        super(world, owner, position, BuildingType.WELL, life, orientation, buildProgress);
    }

    @Override
    public float getSize() {
        return owner.getController().wellFinished[orientation.getValue()- 1].getHeight();
    }

    @Override
    public void drawFinished(SpriteBatch p_sbatch) {
        p_sbatch.draw(getGame().getAssets().wellFinished[orientation.getValue()-1], getX(),getY());
    }

    @Override
    public void drawScaffold(SpriteBatch p_sbatch) {
        p_sbatch.draw(getGame().getAssets().wellScaffold[orientation.getValue()-1], getX(),getY());
    }

    @Override
    public void drawConstructing(SpriteBatch p_sbatch) {
        p_sbatch.draw(getGame().getAssets().wellConstructing[orientation.getValue()-1], getX(),getY());
    }

    @Override
    public void drawAt(SpriteBatch p_sbatch, float posX, float posY) {
        p_sbatch.draw(getGame().getAssets().wellSelected[0], posX,posY);
    }

    @Override
    public void updateUnits(float deltaTime) {
        //affect the owner's units in range while the well is complete
        for(Unit u : owner.getEntities()){
            // Completeness is checked per unit, so an unfinished well clears its target from every
            // unit. A unit that leaves the 256 range is cleared on the next update.
            if(isComplete() && distanceTo(u) <= 256.0F){
                u.setTargeted(this);
                // Units in range are ticked here with the same deltaTime the well receives.
                u.tick(deltaTime);
            } else {
                u.clearTarget(this);
            }
        }
    }

    @Override
    public TextureRegion[] getSprites(){
        return getGame().getAssets().wellSelected;
    }
}

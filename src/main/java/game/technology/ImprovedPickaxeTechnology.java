/*
 * Binds IMPROVED_PICKAXE to the terrain renderer's pickaxeIcons, which serve as both the cost icon
 * list and the drawn icon.
 */
package game.technology;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

public class ImprovedPickaxeTechnology extends Technology
{

    public ImprovedPickaxeTechnology(World w, Player p)
    {
        super(TechnologyType.IMPROVED_PICKAXE, w, p);
    }

    @Override
    public TextureRegion[] getCosts()
    {
        return world.getTerrainRenderer().pickaxeIcons;
    }

    @Override
    public void render(SpriteBatch batch, float x, float y)
    {
        // Draws only the first icon as a square of side LayoutConstants.contentInset, so
        // pickaxeIcons needs at least one entry.
        batch.draw(world.getTerrainRenderer().pickaxeIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

/*
 * Binds IMPROVED_AXE to the terrain renderer's axeIcons, which serve as both the cost icon list
 * and the drawn icon.
 */
package game.technology;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

public class ImprovedAxeTechnology extends Technology
{

    public ImprovedAxeTechnology(World w, Player p)
    {
        super(TechnologyType.IMPROVED_AXE, w, p);
    }

    @Override
    public TextureRegion[] getCosts()
    {
        return world.getTerrainRenderer().axeIcons;
    }

    @Override
    public void render(SpriteBatch batch, float x, float y)
    {
        // Draws only the first icon as a square of side LayoutConstants.contentInset, so axeIcons
        // needs at least one entry.
        batch.draw(world.getTerrainRenderer().axeIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

/*
 * Binds SHIELD to shieldIcons from the owning player's controller rather than the world's terrain
 * renderer, so owner must be non-null here.
 */
package game.technology;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

public class ShieldTechnology extends Technology
{

    public ShieldTechnology(World w, Player p)
    {
        super(TechnologyType.SHIELD, w, p);
    }

    @Override
    public TextureRegion[] getCosts()
    {
        return owner.getController().shieldIcons;
    }

    @Override
    public void render(SpriteBatch batch, float x, float y)
    {
        // Draws only the first icon as a contentInset-sized square, so shieldIcons needs at least
        // one entry.
        batch.draw(owner.getController().shieldIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

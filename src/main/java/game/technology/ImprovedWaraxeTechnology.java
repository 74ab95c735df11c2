package game.technology;

import f2.m_2;
import f2.o_2;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

/**
 * The waraxe upgrade. Its icons come from the world's terrain renderer, and render draws only the
 * first one.
 */
public class ImprovedWaraxeTechnology extends Technology
{

    public ImprovedWaraxeTechnology(World w, Player p)
    {
        super(TechnologyType.IMPROVED_WARAXE, w, p);
    }

    @Override
    public o_2[] getCosts()
    {
        return world.getTerrainRenderer().waraxeIcons;
    }

    @Override
    public void render(m_2 batch, float x, float y)
    {
        batch.x(world.getTerrainRenderer().waraxeIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

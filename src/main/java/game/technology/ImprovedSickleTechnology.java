package game.technology;

import f2.m_2;
import f2.o_2;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

/**
 * The sickle upgrade. Its icons come from the world's terrain renderer, and render draws only the
 * first one.
 */
public class ImprovedSickleTechnology extends Technology
{

    public ImprovedSickleTechnology(World w, Player p)
    {
        super(TechnologyType.IMPROVED_SICKLE, w, p);
    }

    @Override
    public o_2[] getCosts()
    {
        return world.getTerrainRenderer().sickleIcons;
    }

    @Override
    public void render(m_2 batch, float x, float y)
    {
        batch.x(world.getTerrainRenderer().sickleIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

package game.technology;

import f2.m_2;
import f2.o_2;

import app.board.Player;
import game.map.World;
import text.LayoutConstants;

/**
 * Unlike the other technologies, its icons come from the owner's controller, so it needs a
 * non-null owner.
 */
public class ShieldTechnology extends Technology
{

    public ShieldTechnology(World w, Player p)
    {
        super(TechnologyType.SHIELD, w, p);
    }

    @Override
    public o_2[] getCosts()
    {
        return owner.getController().shieldIcons;
    }

    @Override
    public void render(m_2 batch, float x, float y)
    {
        batch.x(owner.getController().shieldIcons[0], x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }
}

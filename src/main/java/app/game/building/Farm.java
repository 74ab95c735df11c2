package app.game.building;

import app.board.Player;
import game.map.World;
import resource.Resource.Item;

/**
 * Sprite arrays are indexed by orientation value minus one: WEST is 0, SOUTH is 1.
 */
public class Farm extends Building
{
	public Farm(World wld, Player pl, t2.m_2 coords, int life,
			Orientation orientation, int buildProgress)
	{
		super(wld, pl, coords, BuildingType.FARM, life, orientation,
				buildProgress);
	}

	@Override
	public float getSize()
	{
		return owner.getController().farmSprites[orientation
				.getValue() - 1].b();
	}
	
	/**
	 * FOOD is the only resource type a farm accepts.
	 */
	@Override
	public boolean acceptsResourceType(Item resourceType)
	{
		return resourceType == Item.FOOD;
	}

	@Override
	public void drawFinished(f2.m_2 b)
	{
		b.w(getOwner()
				.getController().farmSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawScaffold(f2.m_2 b)
	{
		b.w(getOwner()
				.getController().farmScaffoldSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawConstructing(f2.m_2 b)
	{
		b.w(getOwner()
				.getController().farmConstructionSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawAt(f2.m_2 b, float viewX, float viewY)
	{
		b.w(getOwner().getController().farmIcons[0], viewX, viewY);
	}

	@Override
	public f2.o_2[] getSprites()
	{
		return getOwner().getController().farmIcons;
	}
}

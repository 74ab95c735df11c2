/*
 * Defines the farm building, which accepts only FOOD and draws its finished, scaffold and
 * constructing sprites from the owner's controller, chosen by orientation. Its size is the height
 * of the sprite for its current orientation, and its icon is the first farm icon.
 */
package app.game.building;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import app.board.Player;
import game.map.World;
import resource.Resource.Item;

public class Farm extends Building
{
	public Farm(World wld, Player pl, Vector2 coords, int life,
			Orientation orientation, int buildProgress)
	{
		super(wld, pl, coords, BuildingType.FARM, life, orientation,
				buildProgress);
	}

	@Override
	public float getSize()
	{
		// The orientation value minus one selects the sprite, so a SOUTH farm reports the height
		// of entry 1.
		return owner.getController().farmSprites[orientation
				.getValue() - 1].getHeight();
	}
	
	/**
	 * Overrides the base refusal so that the farm takes FOOD and nothing else.
	 */
	@Override
	public boolean acceptsResourceType(Item resourceType)
	{
		return resourceType == Item.FOOD;
	}

	@Override
	public void drawFinished(SpriteBatch b)
	{
		b.draw(getOwner()
				.getController().farmSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawScaffold(SpriteBatch b)
	{
		b.draw(getOwner()
				.getController().farmScaffoldSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawConstructing(SpriteBatch b)
	{
		b.draw(getOwner()
				.getController().farmConstructionSprites[this.orientation.getValue() - 1], this.getDrawX(),
				this.getDrawY());
	}

	@Override
	public void drawAt(SpriteBatch b, float viewX, float viewY)
	{
		b.draw(getOwner().getController().farmIcons[0], viewX, viewY);
	}

	@Override
	public TextureRegion[] getSprites()
	{
		return getOwner().getController().farmIcons;
	}
}

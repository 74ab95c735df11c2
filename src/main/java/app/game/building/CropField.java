/*
 * Implements a crop field that starts fallow and, once planted, holds a grid of crop resources,
 * one per 32-pixel tile, which together stand for the field's harvest. Planting, damage and
 * material amount all act on that list, and the first plant decides the crop type, the amount and
 * whether damage has emptied the field. Drawing picks the field sprite by orientation and build
 * stage, and the icon by crop.
 */
package app.game.building;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import app.board.Player;
import game.map.World;
import resource.Resource;
import resource.Resource.CreatureType;

public class CropField extends Building
{
	private ArrayList<Resource> plants;

	public CropField(World wld, Player pl, Vector2 coords, int life,
			Orientation orientation, int buildProgress)
	{
		super(wld, pl, coords, BuildingType.FIELD, life, orientation,
				buildProgress);

		// The three starter crops depend on the owner's army; any other army leaves the list
		// empty.
		this.resources = new ArrayList<Resource>();
		switch (owner.getArmy())
		{
			case GREEK:
				this.resources.add(Resource.create(world, CreatureType.CORN));
				this.resources.add(Resource.create(world, CreatureType.CORN));
				this.resources.add(Resource.create(world, CreatureType.CORN));
				break;

			case VIKING:
				this.resources.add(Resource.create(world, CreatureType.CARROT));
				this.resources.add(Resource.create(world, CreatureType.CARROT));
				this.resources.add(Resource.create(world, CreatureType.CARROT));
				break;

			case EGYPTIAN:
				this.resources.add(Resource.create(world, CreatureType.WHEAT));
				this.resources.add(Resource.create(world, CreatureType.WHEAT));
				this.resources.add(Resource.create(world, CreatureType.WHEAT));
				break;
		}

		// An empty list means the field is fallow.
		this.plants = new ArrayList<Resource>();
	}

	private void clearPlants()
	{
		this.plants = new ArrayList<Resource>();
	}
	
	@Override
	public float getMaxDistance()
	{
		return 999999;
	}
	
	@Override
	public float getSize()
	{
		return getOwner().getController().fieldSprites[0].getHeight();
	}
	
	@Override
	public void drawFinished(SpriteBatch b)
	{
		// The orientation value minus one indexes the sprite array, so WEST uses entry 0 and SOUTH
		// uses entry 1.
		b.draw(getOwner().getController().fieldSprites[this.orientation.getValue() - 1], this.getDrawX(), this.getDrawY());
	}

	@Override
	public void drawScaffold(SpriteBatch b)
	{
		b.draw(getOwner().getController().fieldScaffoldSprites[this.orientation.getValue() - 1], this.getDrawX(), this.getDrawY());
	}

	@Override
	public void drawConstructing(SpriteBatch b)
	{
		b.draw(getOwner().getController().fieldConstructionSprites[this.orientation.getValue() - 1], this.getDrawX(), this.getDrawY());
	}

	@Override
	public void drawAt(SpriteBatch b, float viewX, float viewY)
	{
		TextureRegion reg;
		// A fallow field shows the plain icon; a crop type without its own icon makes the method
		// return without drawing.
		if (this.plants.isEmpty())
			reg = getOwner().getController().fieldIcons[0];
		else
		{
			switch (this.plants.get(0).getType())
			{
				case CORN:
					reg = getOwner().getController().cornFieldIcons[0];
					break;

				case CARROT:
					reg = getOwner().getController().carrotFieldIcons[0];
					break;

				case WHEAT:
					reg = getOwner().getController().wheatFieldIcons[0];
					break;

				default:
					return;
			}
		}
		
		b.draw(reg, viewX, viewY);
	}

	/**
	 * Replaces any plants with a 4 by 4 grid of the crop placed at tile centres, 16 pixels in from
	 * the minimum corner and 32 apart. That gives 16 plants from (minX+16, minY+16) to (minX+112,
	 * minY+112), each at the crop's initial amount.
	 */
	public void plantCrop(CreatureType crop)
	{
		this.clearPlants();
		for (int i = 0; i < BuildingType.FIELD.height; i++)
		{
			for (int j = 0; j < BuildingType.FIELD.width; j++)
			{
				Vector2 pos = new Vector2(getMinX() + 16 + (j * 32), getMinY() + 16
						+ (i * 32));
				this.plants.add(Resource.createAt(world, pos, crop, crop.getInitialAmount(), orientation));
			}
		}
	}

	@Override
	public void applyDamage(int dmg)
	{
		// Every plant takes the damage, but only the first plant's death turns the field fallow
		// again, and then all plants are dropped.
		for(Resource res : this.plants)
		{
			res.applyDamage(dmg);
		}
		if(!this.isFallow() && !this.plants.get(0).isAlive())
			this.clearPlants();
	}

	public ArrayList<Resource> getPlants()
	{
		return this.plants;
	}

	public CreatureType getCropType()
	{
		if(this.isFallow())
			return null;
		return this.plants.get(0).getType();
	}

	public boolean isFallow()
	{
		return this.plants.isEmpty();
	}

	/**
	 * Gives every plant the same amount, which keeps getMaterialAmount consistent since it reads
	 * only the first plant; the call is ignored while the field is fallow.
	 */
	public void setMaterialAmount(int totalWeight)
	{
		if(!this.isFallow())
			for(Resource res : this.plants)
				res.setAmount(totalWeight);
	}

	@Override
	public int getMaterialAmount()
	{
		if(this.isFallow())
			return 0;
		return this.plants.get(0).getAmount();
	}
	
	@Override
	public TextureRegion[] getSprites()
	{
		return getOwner().getController().fieldIcons;
	}
}

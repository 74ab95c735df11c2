/*
 * Draws a scaled-down view of the world map inside a diamond-shaped area centred horizontally on
 * position, with position.y as its middle. Every map object is drawn at position.x + objX * scale,
 * getBottom() + objY * scale, so grid origin sits at the diamond's bottom vertex, and screenToGrid
 * inverts exactly that mapping. render layers terrain, resources, buildings, units and then the
 * camera highlight, each later layer painting over the earlier ones; renderSimple draws the same
 * first three layers with no toggles or highlight. The three draw flags only affect render.
 */
package app.board;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Polygon;

import com.badlogic.gdx.math.Vector2;

import app.assets.AssetLoader;

import game.Layout;

import game.map.World;

import terrain.Terrain;

import resource.Resource;

import entity.Entity;

import game.unit.Unit;

import app.game.building.Building;

import app.game.building.Gate;

public class BoardRenderer {
	
	private boolean drawUnits;
	private boolean drawProjectiles;
	private boolean drawBuildings;
	
	private Vector2 position;
	private float size;
	private float halfSize;
	private float scale;
	
	private Polygon bounds;
	private World map;

	/**
	 * The bounds polygon is a diamond size wide and size / 2 tall: with size 200 at (100, 300) its
	 * vertices are (0, 300), (100, 350), (200, 300) and (100, 250), listed left, top, right,
	 * bottom.
	 */
	public BoardRenderer(World map, Vector2 position, float size) {

		this.drawUnits = true;
		this.drawProjectiles = true;
		this.drawBuildings = true;
		
		this.map = map;
		
		this.position = position;
		this.size = size;
		this.halfSize = size / 2;
		
		float x1 = position.x - (size / 2);
		float y1 = position.y;
		
		float x2 = position.x + (size / 2);
		float y2 = position.y;
		
		float x3 = position.x;
		float y3 = position.y - (halfSize / 2);
		
		float x4 = position.x;
		float y4 = position.y + (halfSize / 2);
		
		bounds = new Polygon(new float[] { x1, y1, x4, y4, x2, y2, x3, y3 });
		
		// The board is twice its pixel height wide: a map 1000 high with size 200 gives a scale of 0.1.
		scale = this.size / map.getMaxViewSize();
	}

	public float getHalfSize() {

		return this.halfSize;
	}

	public float getSize() {

		return this.size;
	}

	public float getX() {

		return this.position.x;
	}

	public float getY() {

		return this.position.y;
	}

	public float getLeft() {

		return getX() - (getSize() / 2);
	}

	/**
	 * This is the diamond's bottom vertex, y - size / 4, and serves as the vertical origin for
	 * every drawn object.
	 */
	public float getBottom() {

		return getY() - (getHalfSize() / 2);
	}

	/**
	 * Inverse of the drawing transform: with x 100, bottom 50 and scale 0.2, screen (120, 70)
	 * gives grid (100, 100).
	 */
	public Vector2 screenToGrid(int x, int y) {

		float gridX = x - getX();
		float gridY = y - getBottom();

		return new Vector2(gridX / scale, gridY / scale);
	}

	/**
	 * Hit-tests against the diamond, not the rectangular background, so clicks in the background's
	 * corners return false.
	 */
	public boolean contains(Vector2 point) {

		if (bounds.contains(point)) {

			return true;
		}

		return false;
	}

	public void render(SpriteBatch batch, CameraController camera, AssetLoader assets) {

		// The background extends 4 pixels past the board on each side horizontally and 2 pixels
		// above and below.
		batch.draw(assets.menuBackground, getLeft() - 4, getBottom() - 2, 8 + size, halfSize + 4);
		
		// Icon arrays are indexed by type id minus one, so ids must start at 1 and not exceed the
		// array length.
		for (int a = 0; a < map.getSize(); a++) {
			
			for (int b = 0; b < map.getSize(); b++) {
				
				Terrain terrain = map.getTerrain(a, b);
				
				batch.draw(assets.menuIconsA[terrain.getType().getId() - 1], position.x + (terrain.getX() * scale), getBottom() + (terrain.getY() * scale), terrain.getWidth() * scale, terrain.getHeight() * scale);
			}
		}
		
		// This flag gates resources and has no setter, so it stays true as the constructor sets
		// it.
		if (drawBuildings) {
			
			for (Resource resource : map.getResources()) {
				
				batch.draw(assets.menuIconsB[resource.getDefinition().getType().getId() - 1], position.x + (resource.getX() * scale), getBottom() + (resource.getY() * scale), resource.getWidth() * scale, resource.getHeight() * scale);
			}
		}
		
		for (Player player : map.getPlayers()) {
			
			// drawUnits gates the player's buildings from getUnits, while drawProjectiles below
			// gates the Unit list from getEntities.
			if (drawUnits) {
				
				for (Building building : player.getUnits()) {
					
					Entity base = building;
					TextureRegion icon;
					
					float x;
					float y;
					float width;
					float height;
					
					// A gate is drawn as two corner pieces: the left one is drawn here, and the
					// right one falls through to the shared draw after the branch.
					if (building.isGate()) {
						
						icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
						x = position.x + (((Gate) base).getLeftCorner().getX() * scale);
						y = getBottom() + (((Gate) base).getLeftCorner().getY() * scale);
						width = ((Gate) base).getLeftCorner().getWidth() * scale;
						height = ((Gate) base).getLeftCorner().getHeight() * scale;
						
						batch.draw(icon, x, y, width, height);
						
						icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
						x = position.x + (((Gate) base).getRightCorner().getX() * scale);
						y = getBottom() + (((Gate) base).getRightCorner().getY() * scale);
						width = ((Gate) base).getRightCorner().getWidth() * scale;
						height = ((Gate) base).getRightCorner().getHeight() * scale;
						
					} else {
						
						// Every building and unit icon is picked by its owner's colour id, so
						// icons differ by player, not by building type.
						icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
						
						x = position.x + (base.getX() * scale);
						y = getBottom() + (base.getY() * scale);
						width = base.getWidth() * scale;
						height = base.getHeight() * scale;
					}
					
					batch.draw(icon, x, y, width, height);
				}
			}
			
			if (drawProjectiles) {
						
				for (Unit unit : player.getEntities()) {
					
					batch.draw(assets.menuIconsC[unit.getOwner().getColor().getId() - 1], position.x + (unit.getX() * scale), getBottom() + (unit.getY() * scale), unit.getWidth() * scale, unit.getHeight() * scale);
				}
			}
		}
		
		// The highlight marks the area the map camera shows, converted with the same scale as the
		// board contents and shifted left by 16 scaled pixels.
		float highlightX = camera.getHudLeft() * scale;
		float highlightY = camera.getHudBottom() * scale;
		
		// Needs to be drawn according to screen scale
		batch.draw(map.getTerrainRenderer().highlight, getX() + highlightX - (16 * scale), getBottom() + highlightY, Layout.getScreenWidth() * scale, Layout.getScreenHeight() * scale);
	}
	
	/**
	 * Uses the menuBoard background instead of menuBackground, draws no units or highlight, and
	 * needs no camera.
	 */
	public void renderSimple(SpriteBatch batch, AssetLoader assets) {

		batch.draw(assets.menuBoard, getLeft() - 4, getBottom() - 2, 8 + size, halfSize + 4);
		
		for (int a = 0; a < map.getSize(); a++) {
			
			for (int b = 0; b < map.getSize(); b++) {
				
				Terrain terrain = map.getTerrain(a, b);
				
				batch.draw(assets.menuIconsA[terrain.getType().getId() - 1], position.x + (terrain.getX() * scale), getBottom() + (terrain.getY() * scale), terrain.getWidth() * scale, terrain.getHeight() * scale);
			}
		}
		
		for (Resource resource : map.getResources()) {
			
			batch.draw(assets.menuIconsB[resource.getDefinition().getType().getId() - 1], position.x + (resource.getX() * scale), getBottom() + (resource.getY() * scale), resource.getWidth() * scale, resource.getHeight() * scale);
		}
		
		for (Player player : map.getPlayers()) {
			
			for (Building building : player.getUnits()) {
				
				Entity base = building;
				TextureRegion icon;
				
				float x;
				float y;
				float width;
				float height;
				
				if (building.isGate()) {
					
					icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
					x = position.x + (((Gate) base).getLeftCorner().getX() * scale);
					y = getBottom() + (((Gate) base).getLeftCorner().getY() * scale);
					width = ((Gate) base).getLeftCorner().getWidth() * scale;
					height = ((Gate) base).getLeftCorner().getHeight() * scale;
					
					batch.draw(icon, x, y, width, height);
					
					icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
					x = position.x + (((Gate) base).getRightCorner().getX() * scale);
					y = getBottom() + (((Gate) base).getRightCorner().getY() * scale);
					width = ((Gate) base).getRightCorner().getWidth() * scale;
					height = ((Gate) base).getRightCorner().getHeight() * scale;
					
				} else {
					
					icon = assets.menuIconsC[base.getOwner().getColor().getId() - 1];
					
					x = position.x + (base.getX() * scale);
					y = getBottom() + (base.getY() * scale);
					width = base.getWidth() * scale;
					height = base.getHeight() * scale;
				}
				
				batch.draw(icon, x, y, width, height);
			}
		}
	}
	
	/**
	 * Read only by render on the next frame; renderSimple ignores these flags.
	 */
	public void setDrawUnits(boolean drawUnits) {

		this.drawUnits = drawUnits;
	}
	
	public void setDrawProjectiles(boolean drawProjectiles) {

		this.drawProjectiles = drawProjectiles;
	}
}

/*
 * Models a projectile that flies on an arc from its spawn point to a fixed ground target; its
 * subclasses draw it. The static factories build one from a tower, a unit or a saved XML record,
 * all through createProjectile, and save writes the attributes that fromRecord reads back. The
 * constructor fixes the arc: radius is half the starting distance, and the heading angle sets both
 * the step and the facing. Each update moves one fixed step along the heading, sets the height on
 * a semicircle above the base elevation, and, once hasPassedTarget reports the target reached or
 * passed, calls hitFirstTarget, which damages at most one enemy or pig and sets searched.
 */
package projectile;

import java.io.IOException;

import app.game.building.Building;

import com.badlogic.gdx.graphics.OrthographicCamera;

import entity.Entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import app.board.Player;

import game.unit.Unit;

import game.map.World;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public abstract class Projectile {

	public static enum ProjectileType {

		/**
		 * size is both the base elevation of the arc and, in fromUnit, the spawn height; update
		 * reads maxHits as the step length per call.
		 */
		BALL(1, "ball", 1, 128F, 4), ARROW(2, "arrow", 1, 32F, 6);

		private int code;
		private String label;
		private int cost;
		private float size;
		private int maxHits;

		private ProjectileType(int code, String label, int cost, float size, int maxHits) {
			this.code = code;
			this.label = label;
			this.cost = cost;
			this.size = size;
			this.maxHits = maxHits;
		}

		/**
		 * Returns null when no constant has the given code, which can happen because fromRecord
		 * passes whatever int was stored.
		 */
		public static ProjectileType fromCode(int id) {
			for (ProjectileType type : values()) {
				if (type.getCode() == id) {
					return type;
				}
			}
			return null;
		}

		public float getSize() {
			return size;
		}

		public int getCode() {
			return code;
		}

		public int getMaxHits() {
			return maxHits;
		}

		@Override
		public String toString() {
			// Uses the code rather than the name, so a type prints as 1 or 2.
			return "" + code;
		}
	}

	protected ProjectileType type;
	protected World level;
	protected Player owner;
	protected Vector3 position;

	protected Vector2 target;
	protected float radius;
	protected float elevation;

	protected Unit.Direction direction;
	protected int strength;

	protected Float distance;
	protected float width, height;
	protected double angle;
	protected double cosAngle;
	protected double sinAngle;

	private boolean searched = false;

	public static Projectile createProjectile(World level, Player owner, Vector3 position, ProjectileType type,
			Vector2 target, int strength) {
		switch (type) {
		case ARROW:
			return new ArrowProjectile(level, owner, position, target, strength);
		case BALL:
			return new BallProjectile(level, owner, position, target, strength);
		default:
			return null;
		}
	}

	/**
	 * Only a TOWER building fires: it shoots an arrow from height 256 at the entity's ground
	 * position with strength 8, and any other building type gives null.
	 */
	public static Projectile fromTower(Building tower, Entity e) {
		switch (tower.getType()) {
		case TOWER:
			return Projectile.createProjectile(tower.getWorld(), tower.getOwner(),
					new Vector3(tower.getPosition().x, tower.getPosition().y, 256f),
					ProjectileType.ARROW, new Vector2(
							e.getPosition().x, e
							.getPosition().y),
					8);
		default:
			return null;
		}
	}

	/**
	 * A catapult throws a ball from its own position at height 128, and a bowman shoots an arrow
	 * from an offset point at height 32; both aim at the goal's position with getDamageTo as
	 * strength, and any other unit type gives null.
	 */
	public static Projectile fromUnit(Unit unit) {
		switch (unit.getType()) {
		case CATAPULT:
			return Projectile.createProjectile(unit.getWorld(), unit.getOwner(),
					new Vector3(unit.getPosition().x, unit.getPosition().y,
							ProjectileType.BALL.getSize()), ProjectileType.BALL,
					new Vector2(unit.getGoal().getPosition().x, unit.getGoal().getPosition().y),
					unit.getDamageTo(unit.getGoal()));
		case BOWMAN:
			return Projectile.createProjectile(unit.getWorld(), unit.getOwner(),
					new Vector3(spawnX(unit), spawnY(unit), ProjectileType.ARROW.getSize()),
					ProjectileType.ARROW, new Vector2(
							unit.getGoal().getPosition().x, unit.getGoal().getPosition().y),
					unit.getDamageTo(unit.getGoal()));
		default:
			return null;
		}
	}

	/**
	 * owner stays null when no player's id matches the record's owner attribute.
	 */
	public static Projectile fromRecord(XmlReader.Element record, World level) {
		Player owner = null;
		for (Player player : level.getPlayers()) {
			if (record.getInt("owner") == player.getId()) {
				owner = player;
				break;
			}
		}
		return Projectile.createProjectile(level, owner, new Vector3(record.getFloat("posx"),
				record.getFloat("posy"), record.getFloat("posz")), ProjectileType.fromCode(record
						.getInt("type")),
				new Vector2(record.getFloat("targetx"), record.getFloat("targety")),
				record.getInt("strength"));
	}

	public static float spawnX(Unit unit) {
		int index = unit.getDirection().ordinal();
		float x = unit.getPosition().x;
		// cases are Direction ordinals
		switch (index) {
		case 6:
			return x + 16f;
		case 2:
			return x - 16f;
		case 5:
		case 7:
			return x + 8f;
		case 3:
		case 1:
			return x - 8f;
		default:
			return x;
		}
	}

	/**
	 * Moves the spawn point 16 along y when facing east or west and 8 for the four diagonals, with
	 * east sides lowering y and west sides raising it; other directions keep y.
	 */
	public static float spawnY(Unit unit) {
		switch (unit.getDirection()) {
		case EAST:
			return unit.getPosition().y - 16f;
		case WEST:
			return unit.getPosition().y + 16f;
		case NORTH_EAST:
		case SOUTH_EAST:
			return unit.getPosition().y - 8f;
		case NORTH_WEST:
		case SOUTH_WEST:
			return unit.getPosition().y + 8f;
		default:
			return unit.getPosition().y;
		}
	}

	public Projectile(World level, Player owner, Vector3 position, ProjectileType type, Vector2 target,
			int strength) {
		this.level = level;
		this.owner = owner;
		this.position = position;
		this.type = type;
		this.target = target;
		this.strength = strength;
		// position and target must be assigned first, because radius and angle both read them:
		// from (0,0) to (30,40) the radius is 25 and the angle is atan2(40, 30), about 0.93 rad.
		radius = distanceToTarget() / 2f;
		this.angle = Math.atan2(target.y - this.position.y, target.x - this.position.x);
		cosAngle = Math.cos(angle);
		sinAngle = Math.sin(angle);

		setDirection(angle);

		this.distance = 0f;
		this.width = 16f;
		this.height = 16f;
		// elevation is the type's size, the base height to which the arc's height is added.
		this.elevation = this.type.getSize();
	}

	/**
	 * Tests position plus the given step against the target only on the axes the facing moves
	 * along, so a diagonal counts as passed only when both coordinates have reached the target; a
	 * direction outside these cases counts as passed at once.
	 */
	private boolean hasPassedTarget(float deltaX, float deltaY) {
		switch (direction) {
		case EAST:
			return position.x + deltaX >= target.x;
		case WEST:
			return position.x + deltaX <= target.x;
		case NORTH:
			return position.y + deltaY >= target.y;
		case SOUTH:
			return position.y + deltaY <= target.y;
		case NORTH_EAST:
			return position.x + deltaX >= target.x && position.y + deltaY >= target.y;
		case SOUTH_EAST:
			return position.x + deltaX >= target.x && position.y + deltaY <= target.y;
		case NORTH_WEST:
			return position.x + deltaX <= target.x && position.y + deltaY >= target.y;
		case SOUTH_WEST:
			return position.x + deltaX <= target.x && position.y + deltaY <= target.y;
		default:
			return true;
		}
	}

	/**
	 * Find and hit the first target (unit or building) under the projectile
	 */
	private void hitFirstTarget() {
		// searched is set before the search begins, so it is true even when nothing is hit.
		searched = true;

		// At most one target takes damage. Enemy players are checked in order, buildings before
		// units, then the pigs, stopping at the first hit.
		for (Player player : level.getPlayers()) {

			// Only players for whom isEnemyOf(owner) is true are searched, while the pigs below
			// are checked without any owner test.
			if (!player.isEnemyOf(owner))
				continue;

			for (Building b : player.getUnits()) {
				if (b.isHitBy(this)) {
					b.applyDamage(strength);
					return;
				}
			}
			for (Unit u : player.getEntities()) {
				if (u.isHitBy(this)) {
					u.applyDamage(strength);
					return;
				}
			}
		}
		for (Unit pig : level.getPigs()) {
			if (pig.isHitBy(this)) {
				pig.applyDamage(strength);
				return;
			}
		}
	}

	public float distanceToTarget() {
		// Measures planar distance only and ignores z.
		return new Vector2(position.x, position.y).dst(target.x, target.y);
	}

	public float getHeight() {
		return height;
	}

	public Vector2 getScreenPosition() {
		return new Vector2(getIsoX(), getIsoY());
	}

	/**
	 * Returns twice the stored width, 32 by default, so getLeftEdge is isoX minus 16.
	 */
	public float getWidth() {
		return width * 2f;
	}

	/**
	 * Isometric screen mapping: the world point (10, 4) gives isoX 6 and isoY 7.
	 */
	public float getIsoX() {
		return (float) (position.x - position.y);
	}

	public float getIsoY() {
		return (float) ((position.x + position.y) / 2f);
	}

	public Vector2 getPosition() {
		return new Vector2(position.x, position.y);
	}

	public float getLeftEdge() {
		return (float) (getIsoX() - getWidth() / 2f);
	}

	public float getTopEdge() {
		return (float) (getIsoY() - getHeight() / 2f);
	}

	/**
	 * Checks the screen point, bounds included, against the camera's viewport rectangle centred on
	 * the camera position.
	 */
	public boolean overlaps(OrthographicCamera area) {
		return getScreenPosition().x >= area.position.x - area.viewportWidth / 2f
				&& getScreenPosition().x <= area.position.x + area.viewportWidth / 2f
				&& getScreenPosition().y >= area.position.y - area.viewportHeight / 2f
				&& getScreenPosition().y <= area.position.y + area.viewportHeight / 2f;
	}

	public boolean isSearched() {
		return searched;
	}

	public abstract void draw(SpriteBatch g);

	/**
	 * Sets the projectiles position
	 */
	public void setPosition(Vector3 position) {
		this.position = position;
	}

	public void setDirection(double angle) {
		this.direction = Unit.Direction.fromAngle(angle);
	}

	/**
	 * The attribute names match the ones fromRecord reads; type is stored as its code and owner as
	 * its id.
	 */
	public void save(XmlWriter writer) throws IOException {
		writer.element("projectile").attribute("type", type.getCode())
				.attribute("posx", position.x).attribute("posy", position.y)
				.attribute("posz", position.z).attribute("owner", owner.getId())
				.attribute("targetx", target.x).attribute("targety", target.y)
		.attribute("strength", strength);
		writer.pop();
	}

	public void update(float delta) {
		// distance sums update time, not travel, and BallProjectile picks its animation frame from
		// it.
		distance += delta;

		// The step is type.getMaxHits() along the heading, whatever delta is: an arrow heading
		// along +x moves 6 per call and a ball moves 4.
		float deltaX = (float) (type.getMaxHits() * cosAngle);
		float deltaY = (float) (type.getMaxHits() * sinAngle);

		float newX = position.x + deltaX;
		float newY = position.y + deltaY;

		Vector2 newPoint = new Vector2(newX, newY);

		/* trajectory */
		final double xAxis = Math.abs(radius - newPoint.dst(target));
		final double yAxis = Math.sqrt(Math.abs(radius * radius - xAxis * xAxis));
		final float zAxis = (float) yAxis;

		setPosition(new Vector3(newX, newY, zAxis + elevation));

		if (hasPassedTarget(deltaX, deltaY)) {
			hitFirstTarget();
		}
	}
}

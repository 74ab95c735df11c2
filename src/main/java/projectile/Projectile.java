package projectile;

import java.io.IOException;

import app.game.building.Building;

import camera.GameCamera;

import entity.Entity;

import graphics.SpriteBatch;

import math.Vector2;
import math.Vector3;

import app.board.Player;

import game.unit.Unit;

import game.map.World;

import xml.XmlReader;
import xml.XmlWriter;

public abstract class Projectile {

	public static enum ProjectileType {

		/**
		 * size becomes the launch elevation and maxHits the step length per update. code is what
		 * save writes and fromCode reads.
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
		 * Returns null for an unknown code, and createProjectile then throws NullPointerException
		 * when it switches on it.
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

	/**
	 * Set once hitFirstTarget has searched, whether or not anything was hit.
	 */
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
	 * Only TOWER buildings fire; any other type gets null. The z of 256 lasts only until the first
	 * update, which recomputes z from the arc plus the ARROW elevation of 32.
	 */
	public static Projectile fromTower(Building tower, Entity e) {
		switch (tower.getType()) {
		case TOWER:
			return Projectile.createProjectile(tower.getWorld(), tower.getOwner(),
					new Vector3(tower.getPosition().b, tower.getPosition().c, 256f),
					ProjectileType.ARROW, new Vector2(
							e.getPosition().b, e
							.getPosition().c),
					8);
		default:
			return null;
		}
	}

	/**
	 * Both unit types need a non-null target; any other type gets null.
	 */
	public static Projectile fromUnit(Unit unit) {
		switch (unit.getType()) {
		case CATAPULT:
			return Projectile.createProjectile(unit.getWorld(), unit.getOwner(),
					new Vector3(unit.getPosition().b, unit.getPosition().c,
							ProjectileType.BALL.getSize()), ProjectileType.BALL,
					new Vector2(unit.getTarget().getPosition().b, unit.getTarget().getPosition().c),
					unit.getAttackStrength(unit.getTarget()));
		case BOWMAN:
			return Projectile.createProjectile(unit.getWorld(), unit.getOwner(),
					new Vector3(spawnX(unit), spawnY(unit), ProjectileType.ARROW.getSize()),
					ProjectileType.ARROW, new Vector2(
							unit.getTarget().getPosition().b, unit.getTarget().getPosition().c),
					unit.getAttackStrength(unit.getTarget()));
		default:
			return null;
		}
	}

	/**
	 * The owner stays null if no player has the stored id.
	 */
	public static Projectile fromRecord(XmlReader.Element record, World level) {
		Player owner = null;
		for (Player player : level.getPlayers()) {
			if (record.k("owner") == player.getId()) {
				owner = player;
				break;
			}
		}
		return Projectile.createProjectile(level, owner, new Vector3(record.i("posx"),
				record.i("posy"), record.i("posz")), ProjectileType.fromCode(record
						.k("type")),
				new Vector2(record.i("targetx"), record.i("targety")),
				record.k("strength"));
	}

	/**
	 * Shifts the x position by 16 or 8 units depending on direction. Renumbering Unit.Direction
	 * changes which case applies, unlike spawnY, which matches by name.
	 */
	public static float spawnX(Unit unit) {
		int index = unit.getDirection().ordinal();
		float x = unit.getPosition().b;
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

	public static float spawnY(Unit unit) {
		switch (unit.getDirection()) {
		case EAST:
			return unit.getPosition().c - 16f;
		case WEST:
			return unit.getPosition().c + 16f;
		case NORTH_EAST:
		case SOUTH_EAST:
			return unit.getPosition().c - 8f;
		case NORTH_WEST:
		case SOUTH_WEST:
			return unit.getPosition().c + 8f;
		default:
			return unit.getPosition().c;
		}
	}

	public Projectile(World level, Player owner, Vector3 position, ProjectileType type, Vector2 target,
			int strength) {
		// position and target are assigned first because radius and angle are derived from them.
		this.level = level;
		this.owner = owner;
		this.position = position;
		this.type = type;
		this.target = target;
		this.strength = strength;
		// Half the launch ground distance, e.g. (0,0) to (300,400) gives 250. It fixes the arc
		// height for the whole flight.
		radius = distanceToTarget() / 2f;
		this.angle = Math.atan2(target.c - this.position.c, target.b - this.position.b);
		cosAngle = Math.cos(angle);
		sinAngle = Math.sin(angle);

		setDirection(angle);

		this.distance = 0f;
		this.width = 16f;
		this.height = 16f;
		this.elevation = this.type.getSize();
	}

	/**
	 * Tests whether the next step reaches the target. Straight directions check one axis, while
	 * diagonals need both axes reached; NORTH means increasing c and EAST increasing b.
	 */
	private boolean hasPassedTarget(float deltaX, float deltaY) {
		switch (direction) {
		case EAST:
			return position.b + deltaX >= target.b;
		case WEST:
			return position.b + deltaX <= target.b;
		case NORTH:
			return position.c + deltaY >= target.c;
		case SOUTH:
			return position.c + deltaY <= target.c;
		case NORTH_EAST:
			return position.b + deltaX >= target.b && position.c + deltaY >= target.c;
		case SOUTH_EAST:
			return position.b + deltaX >= target.b && position.c + deltaY <= target.c;
		case NORTH_WEST:
			return position.b + deltaX <= target.b && position.c + deltaY >= target.c;
		case SOUTH_WEST:
			return position.b + deltaX <= target.b && position.c + deltaY <= target.c;
		default:
			return true;
		}
	}

	/**
	 * Find and hit the first target (unit or building) under the projectile
	 */
	private void hitFirstTarget() {
		searched = true;

		// At most one target takes damage. Enemy players are checked in order, buildings before
		// units, stopping at the first hit.
		for (Player player : level.getPlayers()) {

			if (!player.isEnemyOf(owner))
				continue;

			for (Building b : player.getUnits()) {
				if (b.isHitBy(this)) {
					b.takeDamage(strength);
					return;
				}
			}
			for (Unit u : player.getEntities()) {
				if (u.isHitBy(this)) {
					u.takeDamage(strength);
					return;
				}
			}
		}
	}

	public float distanceToTarget() {
		return new Vector2(position.b, position.c).a(target.b, target.c);
	}

	public float getHeight() {
		return height;
	}

	public Vector2 getScreenPosition() {
		return new Vector2(getIsoX(), getIsoY());
	}

	/**
	 * Reports 32 against a height of 16, matching the 2:1 ratio of the isometric projection.
	 */
	public float getWidth() {
		return width * 2f;
	}

	/**
	 * Isometric projection: ground (100,50) maps to screen (50,75).
	 */
	public float getIsoX() {
		return (float) (position.b - position.c);
	}

	public float getIsoY() {
		return (float) ((position.b + position.c) / 2f);
	}

	public Vector2 getPosition() {
		return new Vector2(position.b, position.c);
	}

	public float getLeftEdge() {
		return (float) (getIsoX() - getWidth() / 2f);
	}

	public float getTopEdge() {
		return (float) (getIsoY() - getHeight() / 2f);
	}

	/**
	 * Inclusive test of the screen position against the viewport centred on area.position.
	 */
	public boolean overlaps(GameCamera area) {
		return getScreenPosition().b >= area.position.b - area.viewportWidth / 2f
				&& getScreenPosition().b <= area.position.b + area.viewportWidth / 2f
				&& getScreenPosition().c >= area.position.c - area.viewportHeight / 2f
				&& getScreenPosition().c <= area.position.c + area.viewportHeight / 2f;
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
	 * Attribute names must match those that fromRecord reads, and owner must be non-null here.
	 */
	public void save(XmlWriter writer) throws IOException {
		writer.e("projectile").a("type", type.getCode())
				.a("posx", position.b).a("posy", position.c)
				.a("posz", position.d).a("owner", owner.getId())
				.a("targetx", target.b).a("targety", target.c)
		.a("strength", strength);
		writer.C();
	}

	/**
	 * Moves a fixed step each call, independent of delta; delta only advances distance.
	 */
	public void update(float delta) {
		distance += delta;

		float deltaX = (float) (type.getMaxHits() * cosAngle);
		float deltaY = (float) (type.getMaxHits() * sinAngle);

		float newX = position.b + deltaX;
		float newY = position.c + deltaY;

		Vector2 newPoint = new Vector2(newX, newY);

		/* trajectory */
		final double xAxis = Math.abs(radius - newPoint.b(target));
		// abs keeps the sqrt argument non-negative when xAxis exceeds radius, so z never becomes
		// NaN.
		final double yAxis = Math.sqrt(Math.abs(radius * radius - xAxis * xAxis));
		final float zAxis = (float) yAxis;

		setPosition(new Vector3(newX, newY, zAxis + elevation));

		// Checked after setPosition, so it tests one step beyond the new position. Once this
		// holds, hitFirstTarget runs on every update.
		if (hasPassedTarget(deltaX, deltaY)) {
			hitFirstTarget();
		}
	}
}

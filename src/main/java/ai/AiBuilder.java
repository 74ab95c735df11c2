package ai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.game.building.Building;
import app.game.building.Building.BuildingType;

import app.layout.SpotFinder;

import game.map.World;

import game.unit.Unit;

import game.unit.Villager;

import com.badlogic.gdx.math.Vector2;

import resource.Resource;

public class AiBuilder {
	private AiPlayer player;
	private Random random;
	private SpotFinder placer;

	/**
	 * Levels start at 1. A failed placement at radius 16 raises the gate, wall or tower level to
	 * 2, which changes the gate score and whether gates and towers get a wider retry.
	 */
	private int wallLevel = 1;
	private int gateLevel = 1;
	private int towerLevel = 1;

	private HashMap<Resource.Item, Resource> gathererByResource;

	/**
	 * A new AiBuilder, given the Ai player. This object helps the Ai place
	 * houses and other buildings, scoring building types by the state of the
	 * player and the resources nearest to it.
	 * 
	 * @param player
	 *            the Ai player of the game.
	 */
	public AiBuilder(AiPlayer player) {
		this.player = player;
		this.random = new Random();
		this.placer = new SpotFinder(this);
		// Reads the map's resources, so the player's map must be set before this builder is
		// constructed.
		updateGatherers();
	}

	/**
	 * Calculate a score for a given building type
	 * 
	 * @param type
	 *            the type of building.
	 * @return the calculated score for the building type.
	 * @see Building.BuildingType
	 */
	private int scoreBuildingType(BuildingType type) {
		// The resource buildings score by how far the nearest resource of their type lies from the
		// nearest building that accepts it.
		switch (type) {
		case BARRACK:
			if (player.getBuildingCount(BuildingType.BARRACK) == 0 && player.getUnits().size() > 3) {
				return 3;
			}
			return 1;
		case STABLE:
			if (player.getBuildingCount(BuildingType.BARRACK) > 0) {
				if (player.getBuildingCount(BuildingType.STABLE) == 0) {
					return 2;
				}
				return 1;
			}
			return 0;
		case SIEGE_WORKSHOP:
			if (player.getBuildingCount(BuildingType.STABLE) > 0) {
				if (player.getBuildingCount(BuildingType.SIEGE_WORKSHOP) == 0) {
					return 2;
				}
				return 1;
			}
			return 0;
		case TEMPLE:
			if (player.getBuildingCount(BuildingType.STABLE) > 0) {
				if (player.getBuildingCount(BuildingType.TEMPLE) == 0) {
					return 2;
				}
				return 1;
			}
			return 0;
		case HOUSE:
			// No more houses are scored once the cap reaches 75. Below that, a full population
			// scores 4 and one within 3 of the cap scores 2, for example 18 of 20.
			if (player.getPopulationCap() >= 75) {
				return 0;
			}
			if (player.getPopulation() >= player.getPopulationCap()) {
				return 4;
			} else if (player.getPopulation() >= player.getPopulationCap() - 3) {
				return 2;
			}
			return 1;
		case WALL:
			return 2;
		case GATE:
			if (gateLevel <= wallLevel) {
				return 3;
			}
			return 1;
		case TOWER:
			if (player.getBuildingCount(BuildingType.TOWER) == 0 && player.getUnits().size() > 5) {
				return 2;
			}
			return 1;
		case WELL:
			if (player.getBuildingCount(BuildingType.WELL) == 0) {
				return 2;
			}
			return 1;
		case FIELD:
			return 1;
		case BLACKSMITH:
			if (player.getBuildingCount(BuildingType.BLACKSMITH) == 0 && player.getUnits().size() > 5) {
				return 2;
			}
			return 0;
		case FARM:
			return findNearestGatherer(Resource.Item.FOOD);
		case LUMBERMILL:
			return findNearestGatherer(Resource.Item.WOOD);
		case GOLDFOUNDRY:
			return findNearestGatherer(Resource.Item.GOLD);
		case STONEMASON:
			return findNearestGatherer(Resource.Item.STONE);
		default:
			return 0;
		}
	}

	/**
	 * Choose a random building type among those with the highest score
	 * 
	 * @return the building type to build
	 * @see Building.BuildingType
	 */
	private BuildingType chooseBuildingType() {
		ArrayList<BuildingType> types = new ArrayList<>();

		BuildingType[] allTypes = BuildingType.values();

		// Equal scores join the list and a higher one restarts it. WALL always scores 2, so the
		// winning score is at least 2 and the list is never empty.
		int score = 0;
		for (BuildingType t : allTypes) {
			int testScore = scoreBuildingType(t);
			if (testScore == score) {
				types.add(t);
			} else if (testScore > score) {
				score = testScore;
				types.clear();
				types.add(t);
			}
		}
		return types.get(random.nextInt(types.size()));
	}

	private float nearestTargetDistance(Resource g) {
		// Stays 99999 when no building accepts the type, which findNearestGatherer scores as 3.
		float d = 99999f;
		for (Building b : player.getUnits()) {
			if (b.acceptsResourceType(g.getItem())) {
				float dist = g.distanceTo(b);
				if (dist <= d) {
					d = dist;
				}
			}
		}
		return d;
	}

	private int findNearestGatherer(Resource.Item t) {
		Resource g = gathererByResource.get(t);
		if (g == null) {
			return 0;
		}
		float d = nearestTargetDistance(g);
		// Farther resources score higher: 400 gives 3, 300 gives 2, 150 gives 1 and 100 gives 0.
		if (d >= 384) {
			return 3;
		} else if (d >= 256) {
			return 2;
		} else if (d >= 128) {
			return 1;
		}
		return 0;
	}

	/**
	 * Goes through the Resources in the world and finds the one of the given
	 * type that is nearest to the player's position.
	 * 
	 * @param type
	 *            The type of resource to check for.
	 * @return the nearest resource of the given type.
	 */
	private Resource getGathererByResource(Resource.Item type) {
		Resource nearest = null;
		// Only resources within 9999 count, and on equal distance the later one wins. Returns null
		// when none qualifies.
		float maxDist = 9999;
		for (Resource g : player.getMap().getResources()) {
			if (g.getItem() == type) {
				float dist = player.getPosition().dst(g.getPosition());
				if (dist <= maxDist) {
					maxDist = dist;
					nearest = g;
				}
			}
		}
		return nearest;
	}

	/**
	 * Set the level of a given type of building (walls, towers, etc.)
	 * 
	 * @param b
	 *            The building whose type gets the level
	 * @param level
	 *            the level of the building.
	 */
	private void setLevel(Building b, int level) {
		if (b.getType() == BuildingType.GATE) {
			gateLevel = level;
		} else if (b.getType() == BuildingType.WALL) {
			wallLevel = level;
		} else if (b.getType() == BuildingType.TOWER) {
			towerLevel = level;
		}
	}

	private boolean isTooClose(Building b) {
		// Walls and gates may sit anywhere, and walls are not counted as neighbours. For a
		// neighbour 96 wide the required gap is 48 + 64 = 112.
		if (b.getType() == BuildingType.WALL || b.getType() == BuildingType.GATE) {
			return false;
		}
		for (Building other : player.getUnits()) {
			if (other.getType() != BuildingType.WALL) {
				float dist = b.distanceTo(other);
				float buffer = (other.getWidth() / 2.0F) + 64; // leave space around buildings
				if (dist < buffer) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Build a building. Ai will select a building to make based on the bonus
	 * scores computed in scoreBuildingType(Building.BuildingType type) and will
	 * try the spots given by SpotFinder until one fits.
	 * 
	 * @see Building.BuildingType
	 */
	public void build() {
		BuildingType next = chooseBuildingType();
		Building building = Building.createNew(player.getMap(), player, new Vector2(0, 0), next);
		// The cost is only checked here. A town hall is never placed, and a building that fits no
		// spot is never added to the map.
		if (player.canAfford(building.getCosts())) {
			if (building.getType() != BuildingType.TOWN_HALL) {
				boolean done = false;
				// Picked before placing. It is null when the player has no villagers, and the
				// building is then added with no one assigned.
				Unit u = pickRandomUnit();
				for (Vector2 spot : placer.findSpots(building.getType(), 16)) {
					building.setPosition(spot);
					if (building.getType() == BuildingType.GATE) {
						building.setOrientation(Math.abs(player.getPosition().x - building.getPosition().x) == 544 ? Building.Orientation.SOUTH : Building.Orientation.WEST);
					}
					if (player.getMap().canPlace(building) && !isTooClose(building)) {
						done = true;
						building = player.getMap().cloneBuilding(building);
						if (u != null) {
							u.setAssignedBy("AI.build()");
							u.buildAt(building);
						}
						break;
					}
				}

				if (!done) {
					// A gate or tower whose level now exceeds the wall level is not retried, so it
					// stays unbuilt this turn.
					setLevel(building, 2);
					if ((building.getType() == BuildingType.GATE && gateLevel > wallLevel)
							|| (building.getType() == BuildingType.TOWER && towerLevel > wallLevel)) {
						return;
					}
					// retry with a wider search radius
					for (Vector2 spot : placer.findSpots(building.getType(), 32)) {
						building.setPosition(spot);
						if (building.getType() == BuildingType.GATE) {
							building.setOrientation(Math.abs(player.getPosition().x - building.getPosition().x) == 1056 ? Building.Orientation.SOUTH : Building.Orientation.WEST);
						}
						if (player.getMap().canPlace(building) && !isTooClose(building)) {
							building = player.getMap().cloneBuilding(building);
							if (u != null) {
								u.setAssignedBy("AI.build()");
								u.buildAt(building);
							}
							break;
						}
					}
				}

			}
		}
	}

	public ArrayList<Building> getBuildings() {
		return player.getUnits();
	}

	public HashMap<Resource.Item, Resource> getGathererByResourceMap() {
		return gathererByResource;
	}

	public int[] getStartPosition() {
		return player.getStartPosition();
	}

	public Villager pickRandomUnit() {
		// Idle villagers come first, then any villager. Returns null when there are none.
		Random random = new Random();
		ArrayList<Villager> villagers = player.getIdleUnits();
		if (villagers.isEmpty()) {
			villagers = player.getVillagers();
		}
		if (!villagers.isEmpty()) {
			int ind = random.nextInt(villagers.size());
			return villagers.get(ind);
		}
		return null;
	}

	public World getMap() {
		return player.getMap();
	}

	public void updateGatherers() {
		// Replaces the whole map, so types with nothing in range map to null.
		gathererByResource = new HashMap<Resource.Item, Resource>();
		for (Resource.Item t : Resource.Item.values()) {
			gathererByResource.put(t, getGathererByResource(t));
		}
	}
}

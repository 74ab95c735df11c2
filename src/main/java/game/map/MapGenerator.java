/*
 * Builds a World for two to five players: each player becomes a Tribe whose start slot comes from
 * tribeStarts, random terrain seeds take the home terrain of the nearest tribe, the map type adds
 * water seeds, and each world cell then copies its nearest seed unless the thread is interrupted.
 * After terrain, generate places each tribe's town hall and two villagers, scatters creature
 * groups as resources and spawns ten pigs. generateIslands uses a fixed cell size, sets up only
 * players 1 and 2, and spawns no pigs. The tribes list and cellSize are instance state that each
 * generation rebuilds and that isInTribeArea reads throughout, so all calls on one generator share
 * them.
 */
package game.map;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

import app.board.Player;
import app.game.building.Building;
import app.unit.BaseUnit;
import game.unit.Unit;
import terrain.Terrain;
import com.badlogic.gdx.math.Vector2;
import resource.Resource;

public class MapGenerator {

    /**
     * Lake radius bounds, lower inclusive and upper exclusive, so addLakes draws sizes 8 to 11.
     */
    private static final int[] lakeSizeRange = new int[] {8, 12};

    private Random random = new Random();
    /**
     * Rebuilt at the start of generate and generateIslands; every tribe-area check and seed
     * colouring reads it, so no helper may run before it is filled.
     */
    private ArrayList<Tribe> tribes;
    /**
     * Side length in world cells of one slot of the 11 by 11 start grid; e.g. worldSize 110 gives
     * 10.
     */
    private int cellSize;

    /**
     * Divisor of the cell count, giving one terrain seed per terrainDensity cells: size 110 with
     * 50 gives 12100 / 50 = 242 seeds, and zero throws ArithmeticException.
     */
    private int terrainDensity;
    /**
     * Divisor for creature seed draws in the same way: size 110 with 100 gives 121 draws.
     */
    private int creatureDensity;
    /**
     * The lake count is drawn from base/2 up to base/2 + base - 1, e.g. 6 gives 3 to 8; nextInt
     * throws for a base of zero or less, though only on LAKES maps.
     */
    private int lakeCountBase;

    /**
     * Start slots as {startX, startY} on the 11 by 11 grid; Tribe turns {1,9} at cellSize 10 into
     * centre (15, 95).
     */
    public static int[][] startsFor2 = new int[][] {
            {1,9},
            {9,1}
    };

    public static int[][] startsFor3 = new int[][] {
            {1,2},
            {5,9},
            {9,2}
    };

    public static int[][] startsFor4 = new int[][] {
            {1,9},
            {9,9},
            {9,1},
            {1,1}
    };

    // leicht versetztes Pentagon
    public static int[][] startsFor5 = new int[][] {
            {2,1},
            {1,6},
            {5,9},
            {9,6},
            {8,1}
    };

    // start cells of the tribes, indexed by player count - 2
    private static final int[][][] tribeStarts = new int[][][] {
            startsFor2,
            startsFor3,
            startsFor4,
            startsFor5
    };

    public MapGenerator(int terrainDensity, int creatureDensity, int lakeCountBase) {
        this.terrainDensity = terrainDensity;
        this.creatureDensity = creatureDensity;
        this.lakeCountBase = lakeCountBase;
    }

    /**
     * Grows a group around (posX, posY), read as row and column. Each cell within Manhattan
     * distance groupSize that holds no resource and lies outside all tribe areas gets a creature
     * on a coin flip. The centre already holds the seed creature, so the null check skips it.
     */
    private void spreadCreatures(World world, Resource.CreatureType creatureType, int posX, int posY, int groupSize) {
        for (int y = 0; y < world.getSize(); y++) {
            for (int x = 0; x < world.getSize(); x++) {
                if ((Math.abs(posX - y) + Math.abs(posY - x)) <= groupSize && world.getResourceAt(y, x) == null && !isInTribeArea(y, x) && random.nextBoolean()) {
                    Terrain.TerrainType creatureTerrain = world.getTerrain(y, x).getType();
                    if(creatureTerrain == Terrain.TerrainType.WATER) continue;
                    // forKind takes the seed's kind with this cell's own terrain, so each cell's
                    // type is chosen from both.
                    Resource.CreatureType subCreatureType = Resource.CreatureType.forKind(creatureType.getKind(), creatureTerrain);
                    world.placeResource(y, x, subCreatureType, subCreatureType.getHealth(), Building.Orientation.random());
                }
            }
        }
    }

    /**
     * Turns the central square between size/4 and size - size/4 into water seeds; e.g. size 110
     * gives rows and columns 27 to 82. Tribe areas are not skipped here; nearestTile keeps their
     * cells off water instead.
     */
    private void fillInnerSea(World world, Terrain[][] tiles) {
        int landSize = world.getSize() / 4;
        for (int y = landSize; y < world.getSize() - landSize; y++) {
            for (int x = landSize; x < world.getSize() - landSize; x++) {
                tiles[y][x] = Terrain.create(world, y, x, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            }
        }
    }

    /**
     * Each lake lays a diamond of water seeds with Manhattan radius lakeSize - 1 around a random
     * centre, leaving tribe-area cells as they were. A centre inside a tribe area skips that lake
     * but still uses up one of the lakeCount tries, so fewer lakes than printed can appear.
     */
    private void addLakes(World world, Terrain[][] tiles) {
        int lakeCount = lakeCountBase / 2 + random.nextInt(lakeCountBase);
        System.out.println("== CREATE " + lakeCount + " LAKES ==");
        for (int l = 0; l < lakeCount; l++) {
            int lakeSize = lakeSizeRange[0] + random.nextInt(lakeSizeRange[1]-lakeSizeRange[0]);
            int x = random.nextInt(world.getSize());
            int y = random.nextInt(world.getSize());
            if(isInTribeArea(x, y)) continue;
            System.out.println("# LAKE (" + y + "," + x + ") size=" + lakeSize);
            tiles[x][y] = Terrain.create(world, x, y, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            for (int i = 0; i < world.getSize(); i++) {
                for (int j = 0; j < world.getSize(); j++) {
                    if((Math.abs(x - i) + Math.abs(y - j)) < lakeSize) {
                        if(isInTribeArea(i, j)) continue;
                        tiles[i][j] = Terrain.create(world, i, j, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Lines all four edges with water seeds of width size/20, e.g. 5 cells at size 110. Below size
     * 20 the width is 0 and nothing changes.
     */
    private void addOuterSea(World world, Terrain[][] tiles) {
        int landSize = world.getSize() / 20;
        // bottom edge
        for(int y = 0; y < landSize; y++) {
            for(int x = 0; x < world.getSize(); x++) {
                tiles[y][x] = Terrain.create(world, y, x, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            }
        }

        // top edge
        for(int y = world.getSize() - landSize; y < world.getSize(); y++) {
            for(int x = 0; x < world.getSize(); x++) {
                tiles[y][x] = Terrain.create(world, y, x, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            }
        }

        // left edge
        for(int y = 0; y < world.getSize(); y++) {
            for(int x = 0; x < landSize; x++) {
                tiles[y][x] = Terrain.create(world, y, x, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            }
        }

        // right edge
        for(int y = 0; y < world.getSize(); y++) {
            for(int x = world.getSize() - landSize; x < world.getSize(); x++) {
                tiles[y][x] = Terrain.create(world, y, x, Terrain.TerrainType.WATER, Terrain.TileVariant.NORMAL);
            }
        }
    }

    /**
     * Returns the seed closest to (centerX, centerY) by Manhattan distance, scanning the whole
     * grid on every call. On a tie the first seed in row-major order wins, because only a strictly
     * smaller distance replaces it. Water seeds are ignored when the target cell lies in a tribe
     * area, which keeps home areas on land. Returns null when no eligible seed exists.
     */
    private Terrain nearestTile(Terrain[][] tiles, int centerX, int centerY) {
        Terrain nearest = null;
        int nearestDist = 9999999;
        int distance;
        for (int r = 0; r < tiles.length; r++) {
            for (int r2 = 0; r2 < tiles.length; r2++) {
                if (tiles[r][r2] != null) {
                    distance = Math.abs(r - centerX) + Math.abs(r2 - centerY);
                    if (distance < nearestDist && !(tiles[r][r2].getType() == Terrain.TerrainType.WATER && isInTribeArea(centerX, centerY))) {
                        nearestDist = distance;
                        nearest = tiles[r][r2];
                    }
                }
            }
        }
        return nearest;
    }

    /**
     * Marks random seed cells for creature groups. The counter only advances for draws outside
     * tribe areas, so size*size / creatureDensity such draws happen. Draws on water still count
     * but mark nothing, and repeated cells overwrite, so there can be fewer marks. It reads world
     * terrain, so it must run after applyTerrain.
     */
    private Resource.CreatureType[][] createCreatures(World world)
    {
        Resource.CreatureType[][] creatures = (Resource.CreatureType[][]) Array.newInstance(Resource.CreatureType.class, world.getSize(), world.getSize());
        int randomCreatures = creatures.length * creatures.length / creatureDensity;
        // only positions outside the tribe areas count towards the total
        for (int i = 0; i < randomCreatures; ) {
            int creatureX = random.nextInt(world.getSize());
            int creatureY = random.nextInt(world.getSize());
            if(isInTribeArea(creatureX, creatureY)) continue;
            Terrain.TerrainType creatureTerrain = world.getTerrain(creatureX, creatureY).getType();
            if(creatureTerrain != Terrain.TerrainType.WATER) creatures[creatureX][creatureY] = Resource.CreatureType.forTerrain(creatureTerrain);
            i++;
        }
        return creatures;
    }

    /**
     * Scatters size*size / terrainDensity seeds at random cells, each with the home terrain of the
     * tribe whose centre is nearest, with earlier tribes winning ties. Later draws on the same
     * cell overwrite earlier ones, and cells never drawn stay null, which nearestTile skips.
     * Map-type water is laid afterwards, so it replaces land seeds.
     */
    private Terrain[][] createTiles(World world)
    {
        Terrain[][] tiles = (Terrain[][]) Array.newInstance(Terrain.class, world.getSize(), world.getSize());
        int randomTiles = (world.getSize() * world.getSize()) / terrainDensity;
        for (int i = 0; i < randomTiles; i++) {
            int tileX = random.nextInt(world.getSize());
            int tileY = random.nextInt(world.getSize());

            // find nearest tribe
            int nearestDist = 9999;
            Terrain.TerrainType nearestTerrain = null;
            for(Tribe tribe : tribes) {
                // tileY goes in as the first argument, which distanceTo compares with getCenterX.
                int distToTribe = tribe.distanceTo(tileY, tileX);
                if(distToTribe < nearestDist) {
                    nearestDist = distToTribe;
                    nearestTerrain = tribe.getTerrain();
                }
            }
            Terrain.TileVariant variant = Terrain.TileVariant.random();
            tiles[tileX][tileY] = Terrain.create(world, tileX, tileY, nearestTerrain, variant);
        }

        if(world.getMapType() == World.MapType.LAKES) {
            addLakes(world, tiles);
        }
        if(world.getMapType() == World.MapType.INNER_SEA) {
            fillInnerSea(world, tiles);
        }
        if(world.getMapType() == World.MapType.OUTER_SEA) {
            addOuterSea(world, tiles);
        }
        return tiles;
    }

    /**
     * Spawns ten unowned pigs on random land cells outside tribe areas, drawing again until ten
     * have been added. Cell indices become pixels at 32 per cell, with y giving the pixel x. A
     * unit whose bounds are not free on the tile map is not added, and the draw repeats.
     */
    private void spawnAnimals(World world) {
        for(int spawned = 0; spawned < 10; ) {
            int x = random.nextInt(world.getSize());
            int y = random.nextInt(world.getSize());
            if(isInTribeArea(x, y)) continue;
            if(world.getTerrain(x, y).getType() == Terrain.TerrainType.WATER) continue;
            Unit.UnitType animal = Unit.UnitType.PIG;

            float px = y * 32.0F + animal.moveSpeed * 32.0F / 2f;
            float py = x * 32.0F + animal.attackRange * 32.0F / 2f;
            BaseUnit unit = (BaseUnit) Unit.createAt(world, null, new Vector2(px, py), animal);
            if(!world.getTileMap().isAreaFree(unit.getBounds())) continue;
            world.addUnit(unit, false);
            spawned++;
        }
    }

    /**
     * Sets up each tribe from scratch: population reset, position at the centre, units cleared, a
     * town hall at the centre, then entities cleared before two villagers are created four cells
     * off the centre along each axis.
     */
    private void placeTribeTowns(World world) {
        for (Tribe tribe : tribes) {
            tribe.getPlayer().resetPopulation();
            tribe.getPlayer().setTilePosition(tribe.getCenterX(), tribe.getCenterY());
            tribe.getPlayer().getUnits().clear();
            world.createBuilding(tribe.getPlayer(), tribe.getCenterX(), tribe.getCenterY(), Building.BuildingType.TOWN_HALL);
            tribe.getPlayer().getEntities().clear();
            world.createUnit(tribe.getPlayer(), tribe.getCenterX(), tribe.getCenterY()-4, Unit.UnitType.VILLAGER);
            world.createUnit(tribe.getPlayer(), tribe.getCenterX()-4, tribe.getCenterY(), Unit.UnitType.VILLAGER);
        }
    }

    /**
     * Only the player with id 1 gets the full setup of placeTribeTowns. Id 2 is reset and emptied
     * but gets no building or units, and any other id is left untouched.
     */
    private void resetTribeTowns(World world) {
        for (Tribe tribe : tribes) {
            if (tribe.getPlayer().getId() == 1) {
                tribe.getPlayer().resetPopulation();
                tribe.getPlayer().setTilePosition(tribe.getCenterX(), tribe.getCenterY());
                tribe.getPlayer().getUnits().clear();
                world.createBuilding(tribe.getPlayer(), tribe.getCenterX(), tribe.getCenterY(), Building.BuildingType.TOWN_HALL);
                tribe.getPlayer().getEntities().clear();
                world.createUnit(tribe.getPlayer(), tribe.getCenterX(), tribe.getCenterY()-4, Unit.UnitType.VILLAGER);
                world.createUnit(tribe.getPlayer(), tribe.getCenterX()-4, tribe.getCenterY(), Unit.UnitType.VILLAGER);
            } else if(tribe.getPlayer().getId() == 2) {
                tribe.getPlayer().resetPopulation();
                tribe.getPlayer().setTilePosition(tribe.getCenterX(), tribe.getCenterY());
                tribe.getPlayer().getUnits().clear();
                tribe.getPlayer().getEntities().clear();
            }

        }
    }

    /**
     * Places each marked creature as a resource, then grows a group around it with a random size
     * from 1 to getGroupMax(). Cells are visited row by row, so groups from earlier seeds take
     * free cells before later seeds spread.
     */
    private void spawnCreatureGroups(World world) {
        Resource.CreatureType[][] creatures = createCreatures(world);
        for (int y = 0; y < world.getSize(); y++) {
            for (int x = 0; x < world.getSize(); x++) {
                Resource.CreatureType creatureType = creatures[y][x];
                if(creatureType != null) {
                    world.placeResource(y, x, creatureType, creatureType.getHealth(), Building.Orientation.random());
                    spreadCreatures(world, creatureType, y, x, random.nextInt(creatureType.getGroupMax()) + 1);
                }
            }
        }
    }

    /**
     * Copies the nearest seed's type and variant into every world cell, row by row.
     */
    private void applyTerrain(World world) {
        Terrain[][] tiles = createTiles(world);
        for(int y = 0; y < world.getSize(); y++) {
            // a cancelled run (the setup asked for another map) stops here, half made
            if (Thread.currentThread().isInterrupted()) return;
            for(int x = 0; x < world.getSize(); x++) {
                Terrain nearest = nearestTile(tiles, y, x);
                world.setTerrain(Terrain.create(world, y, x, nearest.getType(), nearest.getVariant()), y, x);
            }
        }
    }

    /**
     * True when any tribe's isNear square contains the cell; with an empty tribes list it is
     * always false.
     */
    private boolean isInTribeArea(int x, int y)
    {
        for (Tribe tribe : tribes) {
            if(tribe.isNear(x, y)) return true;
        }
        return false;
    }

    /**
     * Expects 2 to 5 players, since tribeStarts is indexed by player count minus 2; player i takes
     * start slot i. cellSize is worldSize / 11, so the 11-slot grid spans the map.
     */
    public World generate(int worldSize, World.MapType mapType, ArrayList<Player> players) {
        World world = new World(worldSize, mapType, players);
        cellSize = worldSize / 11;

        tribes = new ArrayList<>();
        for(int i = 0; i < players.size(); i++) tribes.add(new Tribe(players.get(i), tribeStarts[players.size()-2][i][0], tribeStarts[players.size()-2][i][1], cellSize));
        applyTerrain(world);
        // a cancelled run leaves the players' towns to the run that replaces it
        if (Thread.currentThread().isInterrupted()) return world;
        placeTribeTowns(world);
        // Creature groups and pigs both skip tribe areas, so the new towns stay clear of them.
        spawnCreatureGroups(world);
        spawnAnimals(world);
        return world;

    }

    /**
     * Uses a fixed cellSize of 7, so centres stay near the corner whatever worldSize is, e.g. slot
     * 9 gives 66. It has no interrupt check after terrain, sets up towns through resetTribeTowns
     * and spawns no pigs.
     */
    public World generateIslands(int worldSize, World.MapType mapType, ArrayList<Player> players) {
        World world = new World(worldSize, mapType, players);
        cellSize = 7;

        tribes = new ArrayList<>();
        for(int i = 0; i < players.size(); i++) tribes.add(new Tribe(players.get(i), tribeStarts[players.size()-2][i][0], tribeStarts[players.size()-2][i][1], cellSize));
        applyTerrain(world);
        resetTribeTowns(world);
        spawnCreatureGroups(world);
        return world;

    }

}

package game.technology;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.board.Player;
import game.map.World;
import resource.Resource;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import java.io.IOException;

/**
 * The abstract technology class
 */
public abstract class Technology
{
    /**
     * The technology types
     */
    public enum TechnologyType
    {
        /**
         * Each cost array is indexed by resource level minus one. Ids must stay unique because
         * save writes them and fromId reads them back.
         */
        SHIELD (1, "shield", new int[]{200, 200, 200, 0}),
        IMPROVED_SWORD (2, "improved_sword", new int[]{200, 100, 100, 0}),
        IMPROVED_SPEAR (3, "improved_spear", new int[]{150, 150, 100, 0}),
        IMPROVED_ARROW (4, "improved_arrow", new int[]{100, 150, 150, 0}),
        IMPROVED_BOW (5, "improved_bow", new int[]{100, 150, 150, 0}),
        IMPROVED_WARAXE (6, "improved_waraxe", new int[]{200, 100, 100, 0}),
        IMPROVED_AXE (7, "improved_axe", new int[]{100, 200, 100, 0}),
        IMPROVED_PICKAXE (8, "improved_pickaxe", new int[]{100, 100, 200, 0}),
        IMPROVED_SICKLE (9, "improved_sickle", new int[]{200, 100, 100, 0}),
        IMPROVED_KHOPESH (10, "improved_khopesh", new int[]{200, 100, 100, 0});

        private int id;
        private String name;
        private int[] costs;

        TechnologyType(int id, String name, int[] costs)
        {
            this.id = id;
            this.name = name;
            this.costs = costs;
        }

        /**
         * Get a technology type from an id
         * @param id the id
         * @return the type or null if there's none
         */
        public static TechnologyType fromId(int id)
        {
            // This is a linear scan, and an unknown id returns null.
            for(TechnologyType technologyType: TechnologyType.values())
                if(technologyType.getId() == id)
                    return technologyType;

            return null;
        }

        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public int[] getCosts()
        {
            return costs;
        }

        @Override
        public String toString()
        {
            return name + "(" + id + ")";
        }
    }

    private TechnologyType type;
    protected World world;
    protected Player owner;

    public Technology(TechnologyType t, World w, Player p)
    {
        type = t;
        world = w;
        owner = p;
    }

    /**
     * Create a technology from a type
     * @param type The type
     * @param world The world
     * @param owner The owner
     * @return The created technology
     */
    public static Technology create(TechnologyType type, World world, Player owner)
    {
        // The type must be non-null, because a switch on a null enum throws NullPointerException.
        switch (type)
        {
            case SHIELD:
                return new ShieldTechnology(world, owner);

            case IMPROVED_SWORD:
                return new ImprovedSwordTechnology(world, owner);

            case IMPROVED_WARAXE:
                return new ImprovedWaraxeTechnology(world, owner);

            case IMPROVED_KHOPESH:
                return new ImprovedKhopeshTechnology(world, owner);

            case IMPROVED_SPEAR:
                return new ImprovedSpearTechnology(world, owner);

            case IMPROVED_BOW:
                return new ImprovedBowTechnology(world, owner);

            case IMPROVED_ARROW:
                return new ImprovedArrowTechnology(world, owner);

            case IMPROVED_AXE:
                return new ImprovedAxeTechnology(world, owner);

            case IMPROVED_PICKAXE:
                return new ImprovedPickaxeTechnology(world, owner);

            case IMPROVED_SICKLE:
                return new ImprovedSickleTechnology(world, owner);

            // A new TechnologyType needs its own case here, or create returns null for it.
            default:
                return null;
        }
    }

    /**
     * Load a technology
     * @param xml The xml element
     * @param world The world
     * @return The new technology
     */
    public static Technology load(XmlReader.Element xml, World world)
    {
        // If no player matches the saved owner id, the technology is created with a null owner.
        Player owner = null;

        for(Player player: world.getPlayers())
            if(xml.getInt("owner") == player.getId())
            {
                owner = player;
                break;
            }

        return create(TechnologyType.fromId(xml.getInt("id")), world, owner);
    }

    /**
     * Render the technology costs
     * @param batch the sprite batch
     * @param x the x position
     * @param y the y position
     */
    public abstract void render(SpriteBatch batch, float x, float y);

    /**
     * Get the cost icons
     * @return the icons
     */
    public abstract TextureRegion[] getCosts();

    /**
     * Get the costs for a resource level
     * @param item The resource
     * @return int, the cost
     */
    public int getCostForLevel(Resource.Item item)
    {
        // Level 1 maps to index 0. For example, IMPROVED_AXE at level 2 costs 200. Levels outside
        // 1 to 4 throw ArrayIndexOutOfBoundsException.
        return type.getCosts()[item.getLevel() - 1];
    }

    public int[] getCostTable()
    {
        // This returns the enum's shared array, so writing to it changes the costs of every
        // technology of this type.
        return type.getCosts();
    }

    public TechnologyType getType()
    {
        return type;
    }

    /**
     * Save the technology
     * @param xml The xml writer
     * @throws IOException If an error occurred
     */
    public void save(XmlWriter xml) throws IOException
    {
        // Writes the same "id" and "owner" attributes that load reads back.
        xml.element("technology").attribute("id", type.getId()).attribute("owner", owner.getId());
        xml.pop();
    }

    @Override
    public String toString()
    {
        return "technology : type=" + type;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;

        if(!(obj instanceof Technology))
            return false;

        // Equality compares only the type. Owner and world are ignored, so the same technology
        // held by two players counts as equal.
        return ((Technology) obj).getType() == getType();
    }

    @Override
    public int hashCode()
    {
        return type.hashCode();
    }

    public String getNameKey()
    {
        // For example, SHIELD gives "technology.shield", and the description key becomes
        // "technology.shield.desc".
        return "technology." + type.getName();
    }

    public String getDescriptionKey()
    {
        return getNameKey() + ".desc";
    }

    public Player getOwner()
    {
        return owner;
    }
}

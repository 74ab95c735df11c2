package app.game.building;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import entity.Entity;

/**
 * A drawn piece of a Gate. It is built with 0 life and 0 max life and takes its preview and
 * progress state from the gate rather than from itself.
 */
public abstract class GatePart extends Entity
{
	private GatePartType partType;
	
	protected Gate gate;
	

    /**
     * Constructeur.
     *
     * @param gate
     *            {@link Gate La porte} dont fait partie l'entité
     * @param partType
     *            {@link GatePartType Le type} de la partie
     * @param coords
     *            {@link Vector2 La position actuelle} de l'entité
     * 
     * @param width
     *            {@link Integer La largeur} de l'entité
     * 
     * @param height
     *            {@link Integer La longueur} de l'entité
     *
     */
	public GatePart(Gate gate, GatePartType partType, Vector2 coords, int width, int height)
	{
		super(gate.getWorld(), gate.getOwner(), coords, width, height, 0, 0);

		this.gate = gate;
		this.partType = partType;
	}

	
	// Unimplemented methods
	
	@Override
	public float getSize() {return 0;}

	@Override
	public boolean isBuilding() {return false;}

	@Override
	public boolean isUnit() {return false;}

	@Override
	public boolean isResource() {return false;}

	@Override
	public void drawAt(SpriteBatch b, float viewX, float viewY) {}

	@Override
	public void destroy() {}
	
	
	@Override
	public void drawSprite(SpriteBatch b)
	{
		Color currC = b.getColor();
		// Preview parts use 0.3 alpha, fainter than the 0.5 used by Building. Alpha is restored to
		// 1 afterwards.
		if(gate.isPreview())
			b.setColor(currC.r, currC.g, currC.b, 0.3f);
		
		if (gate.isComplete())
			this.drawFinished(b);
		else if (gate.getProgressRatio() < 0.5)
			this.drawScaffold(b);
		else
			this.drawConstructing(b);
		
		b.setColor(currC.r, currC.g, currC.b, 1.0f);
	}
	
	// Abstract methods
	
    public abstract void drawFinished(SpriteBatch b);

    public abstract void drawScaffold(SpriteBatch b);

    public abstract void drawConstructing(SpriteBatch b);
    
    
    // Getters
    
    @Override
	public String getNameKey()
	{
		// Parts have no name key, so callers get null.
		return null;
	}
    
	
	// Enums

	public enum GatePartType
	{
		GATE_CORNER, GATE_GRID
	}

}

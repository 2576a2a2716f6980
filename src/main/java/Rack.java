import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

/**
 * Each rack wraps the player's own CardDeck object, so changes made through m_Rack change that
 * player's hand.
 */
public class Rack extends JWindow implements MouseListener,MouseMotionListener
{
	protected CardDeck m_Rack;
	protected static final int m_iRackWidth = 300;
	protected static final int m_iRackHeight = 600;
	protected static final String strWinner = "Winner";
	protected Point m_DefaultPosition = new Point( 0, 0 );

	protected BufferedImage RackImage = null;
	protected Point m_MouseClickedPoint = new Point(0, 0);

	
	public Rack(CardDeck thePlayersCards)
	{
		m_Rack=thePlayersCards;
		setSize(m_iRackWidth, m_iRackHeight);
		addMouseListener(this);
		addMouseMotionListener(this);
		setVisible(true);
	}
	
	public void paint(Graphics g)
	{
		Graphics2D dc = (Graphics2D) g;

		dc.setColor(Color.BLACK);
		dc.drawRect(0, 0, getWidth(), getHeight());
		dc.setColor(Color.RED);
		dc.fillRect(1, 1, getWidth() - 1, getHeight() - 1);
		dc.setColor(Color.BLACK);

		for(int iCard = 1; iCard <=10; iCard++)
		{
			dc.drawLine(0,  40 * iCard, 299, 40 * iCard);
			dc.drawLine(0,  40 * iCard + 1, 299, 40 * iCard + 1);
		}
		
		if(Winner())
		{
			dc.setColor(Color.BLACK);
			dc.setFont(new Font("Courier", Font.BOLD, 28));
			dc.drawString(strWinner, 70, 500);
			
		}
		
	}
	
	public void DrawRack()
	{
		toFront();
		Point p = new Point(getLocation());
		Card aCard = null;
		int i = 0;
		for(i = 0; i < m_Rack.Count(); i++)
		{
			aCard = m_Rack.GetCard(i);
			aCard.CardOnRack();
			aCard.SetClickableFalse();//so they don't keep drawing after the rack is drawn!
			// Card i sits at (x + 30, y + 40i + 10); with the rack at (40,100), card 2 goes to
			// (70,190).
			Point ptCard = new Point(p.x + 30, p.y + ((i) * 40) + 10);
			aCard.SetPosition(ptCard);
			aCard.SetMyParent("Rack");
			aCard.toFront();
		}
	}

	/**
	 * Unlike DrawRack(), this leaves clickability and parent unchanged, and it stores p as the
	 * snap-back position.
	 */
	public void DrawRack(Point p)
	{
		m_DefaultPosition = p;
		setLocation(p.x, p.y);
		Card aCard = null;
		int i = 0;
		for(i = 0; i < m_Rack.Count(); i++)
		{
			aCard = m_Rack.GetCard(i);
			aCard.CardOnRack();
			Point ptCard = new Point(p.x + 30, p.y + ((i) * 40) + 10);
			aCard.SetPosition(ptCard);
			aCard.toFront();
		}
	}

	public boolean isToRack(Point p)
	{
		// Both edges count as inside, so the hit area is 301 by 601 pixels from the window corner.
		if (((p.x >= this.getX()) & (p.x <= this.getX() + m_iRackWidth))) 
		{
			if ((p.y >= this.getY()) & (p.y <= this.getY() + m_iRackHeight)) 
			{
				return true;
				
			}
			return false;
					
		}
		else return false;
	}
	
	/**
	 * A hand wins when no card is lower than the card after it. A hand of 0 or 1 cards always
	 * wins.
	 */
	public boolean Winner()
	{
		Card aCard1 = null;
		Card aCard2 = null;
		for(int i = 0; i <= m_Rack.Count()-2; i++)
		{
			aCard1 = m_Rack.GetCard(i);
			aCard2 = m_Rack.GetCard(i+1);
			if(aCard1.GetValue()  < aCard2.GetValue())
					return false;
		}
		return true;
	}
	
	// nudges the window up by one pixel so it gets redrawn
	public void ReDrawYourself()
	{
		// Each call moves the rack up by one more pixel.
		setLocation(getX(), getY()-1);
		repaint();
	}
	
	 public Point GetLocation()
	 {
		 return new Point(getX(), getY());
	 }
	
	 public void SetDefaultPosition(Point p)
	 {
		 m_DefaultPosition = p;
	 }
	 
	//
	// MouseListener
	//
	public void mouseClicked(MouseEvent e)
	{

	}
	public void mouseEntered(MouseEvent e)
	{
	}

	/**
	 * Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent e)
	{
		m_MouseClickedPoint.x = e.getX();
		m_MouseClickedPoint.y = e.getY();
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent e)
	{
		// dumb it on top.. make sure these cards don't get eliminated..
		// now if it's out of range, we just tell it where it was in the first place!
		Point p = new Point(0,0);
		p.x = this.getX();// this point is where the x is...
		p.y = this.getY();// this point is where the y is...
		// The corner must stay within 0..800 horizontally and 0..600 vertically, or the rack snaps
		// back to its default position.
		if( ( p.x < 0 ) | ( p.x > 800 ) | ( p.y < 0 ) | ( p.y > 600 ) )
		{
		  // SetPosition re-enables clicks through UpdateDeck, so DrawRack() must come after it to
		  // lock the cards again.
		  m_Rack.SetPosition( m_DefaultPosition );
		  setLocation( m_DefaultPosition.x, m_DefaultPosition.y);		  
		  DrawRack(); // lay the cards back on the rack and lock them
		}
		else
			m_DefaultPosition = p; // let go on the table, so it stays here

		//  DEFAULT loc
		DrawRack(m_DefaultPosition);

	} // dummy::mouse released

	/**
	 * Invoked when a mouse button is pressed on a component and then
	 * dragged.  Mouse drag events will continue to be delivered to
	 * the component where the first originated until the mouse button is
	 * released (regardless of whether the mouse position is within the
	 * bounds of the component).
	 */
	public void mouseDragged(MouseEvent e)
	{
		Point Corner = getLocation();
		Point Delta = new Point(0, 0);
		
		Point NewLocation = new Point(0,0);
		Delta.x = e.getX() - (m_MouseClickedPoint.x);
		Delta.y = e.getY() - (m_MouseClickedPoint.y);
		NewLocation.x = Corner.x + Delta.x;
		NewLocation.y = Corner.y + Delta.y;
		// DrawRack(Point) overwrites the default position, so it is restored here; only a release
		// may move it.
		Point Default = m_DefaultPosition; // the release, not the drag, sets the default
		DrawRack(NewLocation);		
		m_DefaultPosition = Default;
	}

	/**
	 * Invoked when the mouse button has been moved on a component
	 * (with no buttons no down).
	 */
	public void mouseMoved(MouseEvent e)
	{
	}
	
}

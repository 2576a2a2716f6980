import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;

/**
 * Each card is its own window, so its screen position is the window location and a drag moves the
 * window itself.
 */
public class Card extends JWindow implements MouseListener, MouseMotionListener
{
	int m_iValue;
	boolean m_bClickable; //is this card active yet?
	protected boolean m_bFaceUp;
	Point m_ptLocation = new Point(0, 0);
	
	protected String m_MyParent = null;
	
	// These are so I can be dragged and dropped:
   //
	protected Point m_MouseClickedPoint = new Point(0, 0);
	protected static Point CardSizeLarge = new Point(250, 150);
	protected static Point CardSizeSmall = new Point(50, 150);
	
	protected static Image m_BackOfCard = null;
	protected BufferedImage m_FrontOfCard;
	/**
	 * Shared by every card and set once in main before any card is created; a release or drag on a
	 * clickable card calls into it.
	 */
	public static eRackO m_GameBoard = null;
	
	//builder
	public Card(int number)
	{
		// Gives the window a non-zero size so CreateFrontOfCard can build its image, since a
		// BufferedImage cannot be 0 wide or high.
		setSize(1, 1); //default is very small while rest of z is figured out.
		setVisible(true);

		// Values above 60 become 1, so a card's value is always at most 60.
		if (number > 60)
			m_iValue = 1;
		else
			m_iValue = number;

		m_bFaceUp = false;// start face down
		LoadImage(); // so coordinates will work..
		CreateFrontOfCard();

		// ADD any listeners you want to catch events
		addMouseListener(this);
		addMouseMotionListener(this);
	} // card ctor

	public void SetClickableFalse()
	{
		m_bClickable = false;
	}

	public void SetClickableTrue()
	{
		m_bClickable = true;
	}

	public void SetMyParent(String s)
	{
		m_MyParent = s;
	}

	public String GetMyParent()
	{
		return m_MyParent;
	}

	// paint the card stretched to whatever my real size happens to be at
	// the time with int x and y.
	public void paint(Graphics g)
	{
		// Nothing is painted until the shared back image exists.
		if (m_BackOfCard == null)
			return;

		Graphics2D dc = (Graphics2D) g;

		if (m_bFaceUp)
		{
			dc.setColor(Color.WHITE);
			dc.drawRect(m_ptLocation.x, m_ptLocation.y, getWidth(), getHeight());
			dc.drawImage(m_FrontOfCard, 0, 0, getWidth(), getHeight(), this);
		}
		else
		{

			dc.setColor(Color.WHITE);
			dc.drawRect(m_ptLocation.x, m_ptLocation.y, getWidth(), getHeight());
			dc.drawImage(m_BackOfCard, 0, 0, getWidth(), getHeight(), this);
		}
	} // card.paint(g)

	protected void LoadImage()
	{
		// going to load the back of the first card only..
		Toolkit tk = Toolkit.getDefaultToolkit();
		MediaTracker mt = new MediaTracker(this);

		// The back image is static, so only the first card loads it and every later card reuses
		// it.
		if (m_BackOfCard == null)
		{
			m_BackOfCard = tk.getImage(getClass().getResource("reverse.jpg"));
		}

		if (m_BackOfCard == null)
		{
			mt.addImage(m_BackOfCard, 1);
		}

		//wait for all assigned images to load
		try
		{
			// An interrupt is ignored and construction goes on with whatever has loaded.
			mt.waitForAll();
		}
		catch (InterruptedException e)
		{
		}
	} // card.LoadImage()

	protected void CreateFrontOfCard()
	{
		m_FrontOfCard = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D dc = (Graphics2D) m_FrontOfCard.getGraphics();
		dc.setColor(Color.white);
		dc.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		dc.setColor(Color.black);
		dc.drawRect(0, 0, getWidth(), getHeight());
		dc.setFont(new Font("Courier", Font.BOLD, 20));
		// The number moves right with its value, for example 35 * 250 / 70 = 125 on a 250-wide
		// card. On the 1x1 window set in the constructor it lands at 0.
		dc.drawString(Integer.toString(m_iValue), m_iValue * getWidth() / 70, 20);
	} // card.CreateFrontOfCard()

	public void FaceUp()
	{
		m_bFaceUp = true;
		repaint(); // so the image gets painted.
	} // card.FaceUp();

	public void FaceDown()
	{
		m_bFaceUp = false;
		repaint();
	} // card.FaceDown();

	public int GetValue()
	{
		return m_iValue;
	} // card.GetValue();

	public void SetPosition(Point p)
	{
		m_ptLocation = p;

		setLocation(m_ptLocation.x, m_ptLocation.y);
		setVisible(true);
		toFront();
	} // card.SetPosition

	/**
	 * Shrinks the card to a 30-high strip so it fits a 40-pixel rack slot. The face is redrawn at
	 * the new size so the number is not stretched. This always turns the card face up.
	 */
	public void CardOnRack()
	{
		setSize(250, 30);
		m_bFaceUp = true;
		m_FrontOfCard = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D dc = (Graphics2D) m_FrontOfCard.getGraphics();
		dc.setColor(Color.white);
		dc.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		dc.setColor(Color.black);
		dc.drawRect(0, 0, getWidth(), getHeight());
		dc.setFont(new Font("Courier", Font.BOLD, 20));
		dc.drawString(Integer.toString(m_iValue), m_iValue * getWidth() / 70, 20);

	}
	/**
	 * Restores the full 250x150 size and redraws the face to match it. This also turns the card
	 * face up.
	 */
	public void CardOffRack()
	{
		setSize(CardSizeLarge.x, CardSizeLarge.y);
		m_bFaceUp = true;
		m_FrontOfCard = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D dc = (Graphics2D) m_FrontOfCard.getGraphics();
		dc.setColor(Color.white);
		dc.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		dc.setColor(Color.black);
		dc.drawRect(0, 0, getWidth(), getHeight());
		dc.setFont(new Font("Courier", Font.BOLD, 20));
		dc.drawString(Integer.toString(m_iValue), m_iValue * getWidth() / 70, 20);

	}
	//
	// Implement the Mouse Listener/Mouse Motion Listener to allow you to drag and drop
	// cards.
	//
	//
	// MouseListener Stuff
	//
	/**
	 * Invoked when the mouse has been clicked on a component.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (!m_bClickable)
			return;
		// The drag offset comes from the last full click; mousePressed does not set it.
		m_MouseClickedPoint.x = e.getX();
		m_MouseClickedPoint.y = e.getY();
	}

	/**
	 * Invoked when the mouse enters a component.
	 */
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
	}

	/**
	 * Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent e)
	{
		if(!m_bClickable)
			return;
		// The board gets the window's top-left corner, not the cursor position.
		m_GameBoard.itemReleased(this, this.getLocation());
	}

	/**
	 * Invoked when a mouse button is pressed on a component and then 
	 * dragged.  Mouse drag events will continue to be delivered to
	 * the component where the first originated until the mouse button is
	 * released (regardless of whether the mouse position is within the
	 * bounds of the component).
	 */
	public void mouseDragged(MouseEvent e)
	{
		if(!m_bClickable)
			return;
		Point Corner = getLocation();
		// Resizes on every drag step, so the card already shows the size it will have when
		// dropped.
		if(m_GameBoard.itemDraggedOverRack(this, Corner))
			CardOnRack();
		else
			CardOffRack();
		Point NewLocation = new Point(0,0);
		// Event coordinates are relative to the window, so adding the corner converts them to
		// screen coordinates. With corner (400,400), grab point (10,5) and event (30,25), the card
		// moves to (420,420).
		NewLocation.x = e.getX() - (m_MouseClickedPoint.x) + Corner.x;
		NewLocation.y = e.getY() - (m_MouseClickedPoint.y) + Corner.y;
		setLocation(NewLocation.x, NewLocation.y);
		FaceUp();
		toFront();
	}

	/**
	 * Invoked when the mouse button has been moved on a component
	 * (with no buttons no down).
	 */
	public void mouseMoved(MouseEvent e)
	{
	}


	// EOF card.java
} // class card ending..

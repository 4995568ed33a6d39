package unnamed;

/**
 * Marks the author/follow row in a post's detail list.
 */
public class InformationFollowBean {
}

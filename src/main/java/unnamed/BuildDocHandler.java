/*
 * Turns a stream of parse callbacks into an XmlDocument by tracking one open element: startNode
 * hangs each new element under it, endNode steps back to its parent, and characters adds text to
 * it. startElement only records the source, whose text the document keeps.
 */
package unnamed;

/**
 * Builds an XmlDocument from parse callbacks. The first node to start while no node is current
 * becomes the root.
 */
public class BuildDocHandler implements XmlSource, XmlContentHandler {

  public final XmlDocument doc = new XmlDocument();
  public XmlElement currentNode = null;
  public XmlSource parentHandler = null;

  public BuildDocHandler() {
    this(null);
  }

  public BuildDocHandler(ParseContext context) {
  }

  @Override
  public void startDocument() {
  }

  @Override
  public void startElement(XmlSource xml) {
    parentHandler = xml;
    doc.setSource(xml.toString());
  }

  @Override
  public void endDocument() {
  }

  @Override
  public void characters(char[] chars, int offset, int length) {
    XmlElement node = currentNode;
    // Consecutive chunks merge into one trailing text node, so "ab" then "cd" gives a single
    // XmlText "abcd". An element must already be open, because currentNode is dereferenced here.
    if (node.getLastChild() instanceof XmlText) {
      ((XmlText) node.getLastChild())
          .appendData(chars, offset, length);
    } else {
      node
          .appendText(new XmlText(new String(chars, offset,
              length)));
    }
  }

  @Override
  public void startNode(XmlElement node) {
    if (currentNode == null) {
      doc.setRootElement(node);
    } else {
      currentNode.appendChild(node);
    }
    currentNode = node;
  }

  @Override
  public void endNode(XmlElement node) {
    // Moves up by the parent link and ignores the argument, so nesting stays correct only while
    // starts and ends are balanced.
    currentNode = currentNode.getParent();
  }

  public XmlDocument getDocument() {
    return doc;
  }

  @Override
  public String toString() {
    if (parentHandler != null) {
      return new StringBuffer()
          .append("BuildDoc: ")
          .append(parentHandler.toString()).toString();
    } else {
      return null;
    }
  }
}

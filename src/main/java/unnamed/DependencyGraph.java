/*
 * Directed graph of generic nodes with a depth-first topological sort. Nodes are registered with
 * addNode, and edges point from a node to the nodes it depends on. sort lists every node after all
 * the nodes its edges reach. Edge lists are created lazily and handed back to the recycler by
 * clear.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T>
{
	/**
	 * Edge lists emptied by clear are released here and reacquired by obtainList.
	 */
	public final Pool<ArrayList<T>> mRecycler = new ObjectPool2<>(10);
	/**
	 * A node with no outgoing edges maps to null rather than to an empty list.
	 */
	public final SimpleArrayMap<T, ArrayList<T>> mAdjacency = new SimpleArrayMap<>();
	public final ArrayList<T> mSorted = new ArrayList<>();
	public final HashSet<T> mVisited = new HashSet<>();

	public final ArrayList<T> obtainList()
	{
		ArrayList<T> list = mRecycler.acquire();
		if (list == null)
		{
			list = new ArrayList<T>();
		}
		return list;
	}

	public final void recycleList(ArrayList<T> list)
	{
		list.clear();
		mRecycler.release(list);
	}

	public void addNode(T key)
	{
		if (!mAdjacency.containsKey(key))
		{
			mAdjacency.put(key, null);
		}
	}

	public void addEdge(T node, T edge)
	{
		// Both ends must already be nodes; a repeated edge is appended again, not merged.
		if (mAdjacency.containsKey(node) && mAdjacency.containsKey(edge))
		{
			ArrayList<T> list = mAdjacency.get(node);

			if (list == null)
			{
				list = obtainList();
				mAdjacency.put(node, list);
			}

			list.add(edge);
		} else
		{
			throw new IllegalArgumentException("All nodes must be present in the graph before being" + " added as an edge");
		}
	}

	public boolean contains(T node)
	{
		return mAdjacency.containsKey(node);
	}

	public void clear()
	{
		final int size = mAdjacency.size();
		for (int i = 0; i < size; i++)
		{
			final ArrayList<T> edges = mAdjacency.o(i);
			if (edges != null)
			{
				recycleList(edges);
			}
		}
		mAdjacency.clear();
	}

	/**
	 * Returns null for a node with no edges or for one never added.
	 */
	public List getEdges(T node)
	{
		return mAdjacency.get(node);
	}

	/**
	 * Scans every edge list, so the cost grows with the total number of edges; returns null, not
	 * an empty list, when nothing points at node.
	 */
	public List<T> getPredecessors(T node)
	{
		final int size = mAdjacency.size();
		ArrayList<T> result = null;
		for (int i = 0; i < size; i++)
		{
			final ArrayList<T> edges = mAdjacency.o(i);
			if (edges != null && edges.contains(node))
			{
				if (result == null)
				{
					result = new ArrayList<>();
				}
				result.add(mAdjacency.k(i));
			}
		}
		return result;
	}

	public boolean hasIncomingEdge(T node)
	{
		final int size = mAdjacency.size();
		for (int i = 0; i < size; i++)
		{
			final ArrayList<T> edges = mAdjacency.o(i);
			if (edges != null && edges.contains(node))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns mSorted itself, so the next sort clears and refills any list a caller still holds.
	 * Example: for nodes A and B with addEdge(A, B), visiting A first visits B, giving [B, A].
	 */
	public ArrayList<T> sort()
	{
		final int size = mAdjacency.size();
		mSorted.clear();
		mVisited.clear();
		// We need to DFS from each node in the graph
		for (int i = 0; i < size; i++)
		{
			visit(mAdjacency.k(i), mSorted, mVisited);
		}
		return mSorted;
	}

	public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited)
	{
		if (sorted.contains(node))
		{
			// Skip evaluated nodes
			return;
		}
		// mVisited holds only the nodes on the current DFS path, because each is removed after its
		// children, so meeting one of them again means a cycle.
		if (visited.contains(node))
		{

			// If the node has already been visited then we have a cycle
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visited.add(node);
		final ArrayList<T> edges = mAdjacency.get(node);
		if (edges != null)
		{
			final int size = edges.size();
			// Visit the children
			for (int i = 0; i < size; i++)
			{
				visit(edges.get(i), sorted, visited);
			}
		}
		visited.remove(node);
		sorted.add(node);
	}
}

/*
 * A node in a folder tree that stores its name, path, depth level, open and apply flags, and
 * parent link. The child list is created on the first add. AddChild skips a folder whose path
 * matches an existing child. RemoveChildren walks every descendant, removes each one from a flat
 * list the caller supplies, and then empties the child list. AddChild sets neither parent nor
 * level, so callers must set them.
 */
package mango.voice.recorder;

import java.util.ArrayList;
import java.util.List;

public class Folder {
	
	private int level;
	private boolean open;
	private boolean canApply;
	private Folder parent;
	private String name;
	private String path;
	private List<Folder> children;
	
	public void AddChild(Folder folder) {
		
		// The first add creates the list and adds without any duplicate check, which is safe
		// because the list was empty.
		if (children != null) {
			
			boolean canAdd = true;
			
			for (int i = 0; i < children.size(); i++) {
				
				// Duplicates are found by path only, so two folders with the same path but
				// different names count as the same.
				if (children.get(i).GetPath().equals(folder.GetPath())) {
					
					canAdd = false;
				}
			}
			
			if (canAdd) {
				
				children.add(folder);
			}
		}
		else {
			
			children = new ArrayList<Folder>();
			children.add(folder);
		}
	}
	
	public void RemoveChildren(List<Folder> allFolders) {
		
		if (children != null && children.size() > 0) {
			
			// Goes depth first, so grandchildren leave allFolders before their parent child does.
			for (int i = children.size() - 1; i > -1; i--) {
				
				Folder childRemove = children.get(i);
				
				if (childRemove.HasChildren()) {
					
					childRemove.RemoveChildren(allFolders);
				}
				
				// Scans from the end and removes only the first entry whose path matches.
				for (int l = allFolders.size() - 1; l > -1; l--) {
					
					if (allFolders.get(l).GetPath().equals(childRemove.GetPath())) {
						
						allFolders.remove(l);
						break;
					}
				}
			}
		}
		
		if (children != null) {
			
			// The folder's own entry in allFolders is kept; only its descendants are removed.
			children.clear();
		}
	}
	
	public void SetCanApply(boolean canApply) {
		
		this.canApply = canApply;
	}
	
	public boolean GetCanApply() {
		
		return this.canApply;
	}
	
	public void SetParent(Folder parent) {
		
		this.parent = parent;
	}
	
	public Folder GetParent() {
		
		return this.parent;
	}
	
	public void SetOpen(boolean open) {
		
		this.open = open;
	}
	
	public boolean GetOpen() {
		
		return this.open;
	}
	
	public void SetName(String newName) {
		
		this.name = newName;
	}
	
	public String GetName() {
		
		return this.name;
	}
	
	public void SetPath(String path) {
		
		this.path = path;
	}
	
	public String GetPath() {
		
		return this.path;
	}
	
	public void SetLevel(int level) {
		
		this.level = level;
	}
	
	public int GetLevel() {
		
		return this.level;
	}
	
	/**
	 * Returns false both when no child was ever added and after RemoveChildren has emptied the
	 * list.
	 */
	public boolean HasChildren() {
		
		if (children != null && children.size() > 0) {
			
			return true;
		}
		
		return false;
	}
}

// Stand-in for the Umeng social SDK (not served): a share-board entry, the type ShareBoardlistener takes.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}

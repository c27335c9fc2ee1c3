// Stand-in for the Aurora IMUI library's (cn.jiguang.imui) IUser: the author of a message. The list
// adapter compares getId() with its sender id to place messages of no known text type.
package cn.jiguang.imui.commons.models;

public interface IUser {

    String getId();
}

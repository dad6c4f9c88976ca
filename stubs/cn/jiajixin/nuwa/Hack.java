// Stand-in for the hotfix library's marker class: empty.
package cn.jiajixin.nuwa;

public class Hack {
}

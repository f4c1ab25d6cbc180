/*
 * Spring service for roles, built on RoleDao. It lists, adds, edits and deletes roles and reports
 * writes as a Result. Role id 1 is hidden from getRole and from name searches, but the unfiltered
 * lists still include it.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.RightsDao;
import com.valsarix.vm.dao.RoleDao;
import com.valsarix.vm.entity.RoleEntity;

import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RoleService {
	private RoleDao roleDao;
	private RightsDao rightDao;
	public RoleService(RoleDao roleDao, RightsDao rightDao) {
		this.roleDao = roleDao;
		this.rightDao = rightDao;
	}

	public List<RoleEntity> getAllRole() {
		return roleDao.selectAll();
	
	}
	
	public List<RoleEntity> listAll() {
		return roleDao.listAll();
	
	}

	public RoleEntity getRole(Integer id) {
		// Role 1 is always reported as absent here, whether or not it exists.
		if (id == 1)
			return null;
		return roleDao.selectByPrimaryKey(id);

	}

	public Result<String> add(RoleEntity data) {
		// The id is cleared so the database generates it.
		data.setId(null);
		boolean flag = true;
		String msg = "";
		int index = roleDao.insertSelective(data);
		if (index == 0) {
			flag = false;
			msg = "添加角色失败!";
		} else {
			msg = "添加角色成功!";
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> addAndCheck(RoleEntity data) {
		boolean flag = true;
		String msg = "";
		Example example = new Example(RoleEntity.class);
		// Uniqueness is an exact match on roleName. Unlike add, the caller's id is kept.
		example.createCriteria().andEqualTo("roleName", data.getRoleName());
		List<RoleEntity> lst = roleDao.selectByExample(example);
		if (lst.size() > 0) {
			flag = false;
			msg = "角色已存在!";
		}else {
			int index = roleDao.insertSelective(data);
			if (index == 0) {
				flag = false;
				msg = "添加角色失败!";
			} else {
				msg = "添加角色成功!";
			}
		}

		return Result.result(flag, msg, msg);
	}

	public Result<String> edit(RoleEntity data) {
		boolean flag = true;
		String msg = "";
		// The existence check separates a missing role from a zero update count.
		RoleEntity tmpData = roleDao.selectByPrimaryKey(data.getId());
		if (tmpData != null) {
			int index = roleDao.updateByPrimaryKeySelective(data);
			if (index == 0) {
				flag = false;
				msg = "角色修改失败!";
			} else {
				msg = "角色修改成功!";
			}
		} else {
			flag = false;
			msg = "角色不存在!";
		}

		return Result.result(flag, msg, msg);
	}

	public Result<String> delete(List<Integer> ids) {
		boolean flag = true;
		String msg = "";
		// The ids are deleted one by one; a failure sets flag false but does not stop the loop.
		for (Integer id : ids) {
			int index = roleDao.deleteByPrimaryKey(id);
			if (index == 0) {
				flag = false;
				msg += "角色删除失败!" + id + ";";
			} else {
				msg += "角色删除成功!" + id + ";";
			}
		}
		return Result.result(flag, msg, msg);
	}

	public List<RoleEntity> listByName(String name) {
		// An empty name falls back to getAllRole, whose selectAll has no id filter, so role 1
		// appears only in this branch.
		if (name.compareTo("") == 0) {
			return this.getAllRole();
		} else {
			Example example = new Example(RoleEntity.class);
			Example.Criteria criteria = example.createCriteria();
			// The two criteria are combined with AND: roleName contains the text, and the id is
			// not 1.
			criteria.andLike("roleName", "%" + name + "%");
			criteria.andNotEqualTo("id", 1);
			return roleDao.selectByExample(example);
		}
	}

}

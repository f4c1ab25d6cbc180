/*
 * Spring service for rights, which are rows keyed by an API path, and for deciding whether a role
 * holds one. A role keeps its granted rights in a single value from RoleEntity.getRights(), and
 * RightsTool.testRights checks a right's id against that value. RightsRegitService calls
 * getRightsByPath and add at startup to register documented paths.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.RightsDao;
import com.valsarix.vm.dao.RoleDao;
import com.valsarix.vm.entity.RightsEntity;
import com.valsarix.vm.entity.RoleEntity;
import com.valsarix.vm.utils.RightsTool;

import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class RightsService {

	private RightsDao rightsDao;
	private RoleDao roleDao;

	public RightsService(RightsDao rightsDao, RoleDao roleDao) {
		this.roleDao = roleDao;
		this.rightsDao = rightsDao;
	}

	public List<RightsEntity> getAllRights() {
		return rightsDao.selectAll();
	}

	public RightsEntity getRights(Integer id) {
		return rightsDao.selectByPrimaryKey(id);
	}
	
	/**
	 * Returns null when no row has exactly this path; the single-row select expects at most one
	 * match.
	 */
	public RightsEntity getRightsByPath(String path) {
		Example example = new Example(RightsEntity.class);
		example.createCriteria().andEqualTo("rightsPath", path);
		return rightsDao.selectOneByExample(example);
	}

	/**
	 * Starts as true. An unknown role gives false. A path with no rights row keeps true, so any
	 * role that exists is allowed on it. Otherwise the answer is whether the role's rights value
	 * contains this right's id.
	 */
	public boolean haveRights(String path, Integer roleId) {
		boolean flag = true;
		RoleEntity roleEntity = roleDao.selectByPrimaryKey(roleId);
		if (roleEntity != null) {
			RightsEntity rightsEntity = getRightsByPath(path);
			if (rightsEntity != null)
				flag = RightsTool.testRights(roleEntity.getRights(), rightsEntity.getId());
		} else {
			flag = false;
		}
		return flag;
	}

	public Result<String> add(RightsEntity data) {
		// The id is cleared so the database assigns it, which is why callers can pass any
		// placeholder id.
		data.setId(null);
		boolean flag = true;
		String msg = "";
		int index = rightsDao.insertSelective(data);
		if (index == 0) {
			flag = false;
			msg = "添加权限失败!";
		} else {
			msg = "添加权限成功!";
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> addAndCheck(RightsEntity data) {
		boolean flag = true;
		String msg = "";
		Example example = new Example(RightsEntity.class);
		example.createCriteria().andEqualTo("rightsName", data.getRightsName());
		
		Example pathExample = new Example(RightsEntity.class);
		pathExample.createCriteria().andEqualTo("rightsPath", data.getRightsPath());
		// Both lookups run before the decision; when the name and the path are both already taken,
		// the name conflict is the one reported.
		List<RightsEntity> lst = rightsDao.selectByExample(example);
		List<RightsEntity> pathLst = rightsDao.selectByExample(pathExample);
		if (lst.size() > 0 || pathLst.size() > 0) {
			if (lst.size() > 0) {
				flag = false;
				msg = "权限已存在!";
			}
			else {
				flag = false;
				msg = "路径已存在!";				
			}
		}else {
			int index = rightsDao.insertSelective(data);
			if (index == 0) {
				flag = false;
				msg = "添加权限失败!";
			} else {
				msg = "添加权限成功!";
			}
		}

		return Result.result(flag, msg, msg);
	}

	public Result<String> edit(RightsEntity data) {
		boolean flag = true;
		String msg = "";
		// The existence check separates a missing right from a zero update count.
		RightsEntity tmpData = rightsDao.selectByPrimaryKey(data.getId());
		if (tmpData != null) {
			int index = rightsDao.updateByPrimaryKeySelective(data);
			if (index == 0) {
				flag = false;
				msg = "权限修改失败!";
			} else {
				msg = "权限修改成功!";
			}
		} else {
			flag = false;
			msg = "权限不存在!";
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> delete(List<Integer> ids) {
		boolean flag = true;
		String msg = "";
		// Each id is deleted independently, and the message gathers one entry per id, so a partial
		// failure still deletes the others.
		for (Integer id : ids) {
			int index = rightsDao.deleteByPrimaryKey(id);
			if (index == 0) {
				flag = false;
				msg += "权限删除失败!" + id + ";";
			} else {
				msg += "权限删除成功!" + id + ";";
			}
		}
		return Result.result(flag, msg, msg);
	}

	/**
	 * With roleId 0, the list is returned without isHave being set. It is also left unset when the
	 * role is missing or its rights value is the empty string. Otherwise each right is marked 1 if
	 * the role holds it and 0 if not.
	 */
	public List<RightsEntity> listAllByRole(Integer roleId) {
		List<RightsEntity> rightsList = rightsDao.listAll();
		if (roleId != 0) {
			RoleEntity roleEntity = roleDao.selectByPrimaryKey(roleId);
			if (roleEntity != null && roleEntity.getRights().compareTo("") != 0) {
				for (RightsEntity rightEntity : rightsList) {
					rightEntity
							.setIsHave(RightsTool.testRights(roleEntity.getRights(), rightEntity.getId()) ? 1 : 0);
				}
			}
		}
		return rightsList;
	}
}
